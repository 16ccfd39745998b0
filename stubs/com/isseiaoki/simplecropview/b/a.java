// Stand-in for SimpleCropView's obfuscated base Callback (com.isseiaoki.simplecropview.b.a):
// a() is onError.
package com.isseiaoki.simplecropview.b;

public interface a {
    void a();
}
