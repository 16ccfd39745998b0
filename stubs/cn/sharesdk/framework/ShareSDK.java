// Stand-in for ShareSDK's ShareSDK entry class (cn.sharesdk.framework): no sharing service; it
// hands out a Platform stand-in per platform name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /** Nothing to set up without the service. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform();
    }
}
