/*
 * Dialog that shows the photo requirements. Its one upload text forwards the click to the listener
 * from setUploadPhoto with BUTTON_POSITIVE, and it does not dismiss the dialog itself.
 */
package com.garderio.zzx.driversdc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.garderio.zzx.driversdc.R;

/**
 * 上传证件照片前的拍照要求提示, "上传照片" 交给调用方的监听
 */
public class PhotoPromptDialog extends Dialog {
    private DialogInterface.OnClickListener uploadListener;

    public PhotoPromptDialog(Context context) {
        super(context, R.style.SimpleDialogLight);
        setContentView(R.layout.dialog_photo_prompt);
        TextView tvUpload = findViewById(R.id.tvPhotoPromptUpload);
        tvUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null until setUploadPhoto is called, so a click before then is
                // ignored.
                if (uploadListener != null) {
                    uploadListener.onClick(PhotoPromptDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
    }

    public void setUploadPhoto(DialogInterface.OnClickListener listener) {
        this.uploadListener = listener;
    }
}
