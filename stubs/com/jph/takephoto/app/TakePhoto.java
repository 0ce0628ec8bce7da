// Stand-in for TakePhoto 4.x's TakePhoto interface (com.jph.takephoto, not served): pick or capture one picture.
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /** 从文件中获取图片 */
    void onPickFromDocuments();

    /** 从相册中获取图片 */
    void onPickFromGallery();

    /** 从相机获取图片, 写到 outPutUri */
    void onPickFromCapture(Uri outPutUri);

    /** 从相册中获取图片并裁剪 (此处不裁剪, 复制到 outPutUri) */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** 从相机获取图片并裁剪 (此处不裁剪) */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
