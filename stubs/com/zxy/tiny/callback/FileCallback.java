// Stand-in for Tiny 0.0.x's FileCallback (com.zxy.android:tiny, not served): the two-argument form.
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}
