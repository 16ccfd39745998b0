/*
 * Downloads a file synchronously over HTTP into the app's storage directory as update.apk,
 * reporting progress in kilobytes to a ProgressDialog. It blocks the calling thread for the whole
 * transfer, so on Android it must run off the main thread.
 */
package com.melsabex.goodhost.util;

import android.app.ProgressDialog;
import android.os.Environment;

import com.melsabex.goodhost.config.StoragePaths;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载文件，同步
 */
public class FileDownloader {

    /**
     * 下载文件
     *
     * @param requestUrl 下载地址
     * @param progress   进度条，用于显示下载的进度
     * @return 下载的文件对象
     */
    public static File download(String requestUrl, ProgressDialog progress)
            throws IOException {
        // Returns null without touching the network when external storage is not mounted.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(requestUrl);
            HttpURLConnection conn = (HttpURLConnection) url
                    .openConnection();
            conn.setConnectTimeout(10000);
            // Sizes are in KiB by integer division: a 3,500,000-byte body gives a max of 3417;
            // when the server sends no length, getContentLength is -1 and the max becomes 0.
            progress.setMax(conn.getContentLength() / 1024);// 设置进度条的最大值
            InputStream inputStream = conn.getInputStream();
            // The file name is fixed, so each download overwrites the previous file.
            File file = new File(StoragePaths.appDir, "update.apk");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            BufferedInputStream bufferInputStream = new BufferedInputStream(
                    inputStream);
            byte[] buffer = new byte[1024];
            int length = 0;
            int total = 0;
            while ((length = bufferInputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
                total += length;
                // Progress is updated after every read of up to 1024 bytes, using the running
                // total in KiB.
                progress.setProgress(total / 1024);
            }
            fileOutputStream.close();
            bufferInputStream.close();
            inputStream.close();
            return file;
        }
        return null;
    }

}
