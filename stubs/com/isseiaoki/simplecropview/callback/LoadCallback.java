// Stand-in for SimpleCropView's LoadCallback: onSuccess() once the image is loaded.
package com.isseiaoki.simplecropview.callback;

public interface LoadCallback extends Callback {
    void onSuccess();
}
