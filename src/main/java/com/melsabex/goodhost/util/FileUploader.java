/*
 * Uploads one file in a synchronous multipart/form-data POST and returns the server's reply as
 * text. A random UUID is the part boundary, and the request carries one part named "pic" whose
 * content type is declared as image/jpeg whatever the file holds. The reply is read only on HTTP
 * 200, with each line URL-decoded and followed by a newline. Null is returned for a null file, any
 * other status, or a malformed URL or I/O error; those errors are printed rather than thrown.
 */
package com.melsabex.goodhost.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.UUID;

/**
 * 上传文件，同步
 */
public class FileUploader {

    public static String upload(File file, String requestUrl) {
        // A fresh UUID per call makes it unlikely that the boundary occurs inside the file bytes.
        final String uuid = UUID.randomUUID().toString();
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + uuid);
            if (file != null) {
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                // Body layout: "--boundary", the part headers, a blank line, the raw file bytes,
                // CRLF, then "--boundary--" closing the body; dropping any CRLF breaks the
                // multipart parse on the server.
                String prefix = "--" + uuid + "\r\n";
                StringBuffer sb = new StringBuffer();
                sb.append(prefix);
                String filename = file.getName();
                sb.append("Content-Disposition: form-data; keyname=abc; name=\"pic\"; "
                        + "filename=\"" + filename + "\"\r\n");
                sb.append("Content-Type: image/jpeg; charset=utf-8" + "\r\n");
                sb.append("\r\n");
                // Headers are encoded with the platform default charset, so how non-ASCII file
                // names are sent depends on that charset.
                byte[] data = sb.toString().getBytes();
                dos.write(data);
                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                }
                is.close();
                byte[] end_data = ("\r\n").getBytes();// 加上换行符
                dos.write(end_data);
                byte[] endDatas = ("--" + uuid + "--" + "\r\n").getBytes();// 定义最后数据分隔线
                dos.write(endDatas);
                dos.flush();
                int res = conn.getResponseCode();
                Log.e("UploadFile", "response code:" + res);
                if (res == 200) {
                    InputStreamReader reader = new InputStreamReader(conn.getInputStream());
                    BufferedReader buffer = new BufferedReader(reader);
                    String result = "";
                    String line = "";
                    while ((line = buffer.readLine()) != null) {
                        line = URLDecoder.decode(line, "utf-8");
                        // Every line, including the last, gets a trailing "\n"; a reply line
                        // "a%20b" becomes "a b\n".
                        result += line + "\n";
                    }
                    reader.close();
                    Log.e("TAG", result);
                    return result;
                }
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
