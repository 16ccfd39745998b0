// Stand-in for the device camera used by the QR scanner screen (MipcaActivityCapture): there is no
// camera preview here, so this hands the screen the latest frame, which a test or the start of the
// app may set as a Bitmap.
package camera;

import android.graphics.Bitmap;

public class FrameSource {

    private static Bitmap frame;

    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /**
     * The latest frame, or null while nothing has been captured.
     */
    public static synchronized Bitmap latestFrame() {
        return frame;
    }
}
