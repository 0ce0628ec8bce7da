// Stand-in for Baidu OCR's CameraActivity: no camera here; it returns the picture a try hands in, else cancels.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CameraActivity extends Activity {

    private static String nextImagePath;

    // 试用时交给下一次拍照的图片文件
    public static void setNextResult(String imagePath) {
        nextImagePath = imagePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imagePath = nextImagePath;
        nextImagePath = null;
        // Unlike Baidu's CameraActivity, which takes a picture into outputFilePath, no camera
        // opens here: a launch with no path from setNextResult cancels, and each set path serves
        // one launch.
        if (imagePath == null) {
            Toast.makeText(this, "相机在此不可用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // 把交来的图片放到调用方指定的位置
        try (InputStream in = new FileInputStream(imagePath);
             OutputStream out = new FileOutputStream(getIntent().getStringExtra("outputFilePath"))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        finish();
    }
}
