// Stand-in for SimpleCropView's SaveCallback: onSuccess(Uri) once the crop is saved.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri outputUri);
}
