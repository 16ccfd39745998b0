// Stand-in for the device camera used by the QR scanner screen (MipcaActivityCapture): there is no
// camera preview here, so this hands the screen the latest frame, which a test or the start of the
// app may set, either as a Bitmap or as the path of an image file.
package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class FrameSource {

    private static Bitmap frame;

    public static synchronized void setFrame(Bitmap bitmap) {
        frame = bitmap;
    }

    /**
     * Loads the image at path as the latest frame; a file that cannot be decoded clears it.
     */
    public static synchronized void setFramePath(String path) {
        frame = path == null ? null : BitmapFactory.decodeFile(path);
    }

    /**
     * The latest frame, or null while nothing has been captured.
     */
    public static synchronized Bitmap latestFrame() {
        return frame;
    }
}
