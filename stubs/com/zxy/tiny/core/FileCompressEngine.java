// Stand-in for Tiny 0.0.x's FileCompressEngine (com.zxy.android:tiny, not served): compresses on a worker thread, answers on the main thread.
package com.zxy.tiny.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCompressEngine {

    /** 长边最大像素 */
    private static final int MAX_SIDE = 1280;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String filePath;
    private Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

    FileCompressEngine(String filePath) {
        this.filePath = filePath;
    }

    public FileCompressEngine withOptions(Tiny.FileCompressOptions options) {
        this.options = options;
        return this;
    }

    public void compress(final FileCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String outfile = compressSync();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.callback(outfile != null, outfile);
                    }
                });
            }
        }).start();
    }

    /** 成功返回输出文件路径, 失败返回 null */
    private String compressSync() {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, decode);
        int sample = 1;
        while (Math.max(decode.outWidth, decode.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        decode.inJustDecodeBounds = false;
        decode.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, decode);
        if (bitmap == null) return null;
        File dir = new File(Tiny.getInstance().getApplication().getCacheDir(), "tiny");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, options.quality, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
