// Stand-in for the Android Support Library's ActivityCompat: hands the permission request to the
// framework's Activity.requestPermissions; the answer arrives in Activity.onRequestPermissionsResult.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
