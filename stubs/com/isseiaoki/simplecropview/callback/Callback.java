// Stand-in for SimpleCropView's base Callback (com.isseiaoki.simplecropview.callback.Callback).
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError();
}
