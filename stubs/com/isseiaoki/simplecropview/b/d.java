// Stand-in for SimpleCropView's obfuscated SaveCallback: a(Uri) is onSuccess.
package com.isseiaoki.simplecropview.b;

import android.net.Uri;

public interface d extends a {
    void a(Uri outputUri);
}
