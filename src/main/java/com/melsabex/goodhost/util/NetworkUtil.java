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
        NetworkInfo info1 = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo info2 = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean flag = info1 != null && info1.isConnectedOrConnecting()
                || (info2 != null && info2.isConnectedOrConnecting());
        if (!flag) {
            Toast.makeText(context, "当前无网络，请检查网络连接!", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

}
