/*
 * Reports whether Wi-Fi or mobile data is connected or connecting, and shows a short toast asking
 * the user to check the network when neither is.
 */
package com.melsabex.goodhost.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * 网络连接判断帮助类
 */
public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Other network types, such as Ethernet, are not checked, so only these two count as
        // connected.
        boolean connected = wifiInfo != null && wifiInfo.isConnectedOrConnecting()
                || (mobileInfo != null && mobileInfo.isConnectedOrConnecting());
        // Toast needs a thread with a Looper, so call this from the UI thread.
        if (!connected) {
            Toast.makeText(context, "当前无网络，请检查网络连接!", Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

}
