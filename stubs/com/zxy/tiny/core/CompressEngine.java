// Stand-in for Tiny 0.0.x's CompressEngine (com.zxy.android:tiny, not served): the source of one compression.
package com.zxy.tiny.core;

public class CompressEngine {

    private final String filePath;

    public CompressEngine(String filePath) {
        this.filePath = filePath;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(filePath);
    }
}
