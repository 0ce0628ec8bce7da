// Stand-in for TakePhoto 4.x's TakePhotoImpl (com.jph.takephoto, not served): the platform's pick and capture intents, no cropping.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The library's TakePhotoImpl can also compress, pick several pictures and hold a pick back while
 * a permission request is pending; this stub has none of these and starts the platform intent at
 * once.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int RC_PICK_FROM_DOCUMENTS = 1001;
    private static final int RC_PICK_FROM_GALLERY = 1002;
    private static final int RC_PICK_FROM_CAPTURE = 1003;
    private static final String KEY_OUT_PUT_URI = "takephoto_outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    /** 拍照写入的位置, 或相册图片复制到的位置; 为 null 时复制到缓存目录 */
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable(KEY_OUT_PUT_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
    }

    @Override
    public void onPickFromDocuments() {
        outPutUri = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK_FROM_DOCUMENTS);
    }

    @Override
    public void onPickFromGallery() {
        outPutUri = null;
        pickFromGallery();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        pickFromGallery();
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, RC_PICK_FROM_GALLERY);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Uri output = outPutUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && "file".equals(outPutUri.getScheme())) {
            // 7.0 起不能把 file:// 交给相机, 换成 FileProvider 的 content://
            output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                    new File(outPutUri.getPath()));
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        onPickFromCapture(outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_DOCUMENTS && requestCode != RC_PICK_FROM_GALLERY
                && requestCode != RC_PICK_FROM_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        if (requestCode == RC_PICK_FROM_CAPTURE) {
            File file = new File(outPutUri.getPath());
            if (file.exists()) {
                listener.takeSuccess(new TResult(new TImage(file.getAbsolutePath())));
            } else {
                listener.takeFail(new TResult(null), "拍照失败");
            }
            return;
        }
        Uri picked = data == null ? null : data.getData();
        if (picked == null) {
            listener.takeFail(new TResult(null), "没有获取到图片");
            return;
        }
        if ("file".equals(picked.getScheme())) {
            listener.takeSuccess(new TResult(new TImage(picked.getPath())));
            return;
        }
        // content Uri: 复制成文件
        File target = outPutUri != null ? new File(outPutUri.getPath())
                : new File(activity.getCacheDir(), System.currentTimeMillis() + ".jpg");
        try {
            copy(picked, target);
            listener.takeSuccess(new TResult(new TImage(target.getAbsolutePath())));
        } catch (IOException e) {
            listener.takeFail(new TResult(null), "读取图片失败: " + e.getMessage());
        }
    }

    private void copy(Uri uri, File target) throws IOException {
        if (target.getParentFile() != null) target.getParentFile().mkdirs();
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException(uri.toString());
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
