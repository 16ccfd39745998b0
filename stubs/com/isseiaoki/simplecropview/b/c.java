// Stand-in for SimpleCropView's obfuscated LoadCallback: b() is onSuccess.
package com.isseiaoki.simplecropview.b;

public interface c extends a {
    void b();
}
