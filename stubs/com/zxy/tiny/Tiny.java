// Stand-in for Tiny 0.0.x (com.zxy.android:tiny, not served): picture compression through Bitmap.
package com.zxy.tiny;

import android.app.Application;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    private Application application;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    /** 必须先调用, 压缩结果写到应用的缓存目录 */
    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public CompressEngine source(String filePath) {
        return new CompressEngine(filePath);
    }

    public static class FileCompressOptions {
        /** JPEG 质量 */
        public int quality = 76;
    }
}
