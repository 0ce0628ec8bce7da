/*
 * Plays one short sound clip each time the service is started, picking the raw resource from the
 * integer extra "type". Each start releases the player from the earlier start and creates a fresh
 * one, so at most one player is held at a time. Nothing can bind to the service.
 */
package com.garderio.zzx.driversdc.recriver;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.utils.ToastUtils;

public class SoundService extends Service {
    private MediaPlayer mediaPlayer;

    private int type;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent only gets a toast, and no sound is played.
        if (intent == null){
            ToastUtils.showTextToast(this, "服务启动异常");
            return super.onStartCommand(intent, flags, startId);
        }
        type = intent.getIntExtra("type",0);
        int resId;
        // Types 0 and 1 have their own clips, and every other value falls to the third clip; for
        // example, 6, which MessageReceiver sends for title "123", plays chekequerentongxing.
        if (type == 0){
            resId = R.raw.ckyfk;
        }else if (type == 1){
            resId = R.raw.chengkeqingninjiedan;
        }else {
            resId = R.raw.chekequerentongxing;
        }
        try{
            // Release stops the previous clip and frees its player before a new one is created, so
            // sounds never overlap.
            if (mediaPlayer !=null)mediaPlayer.release();
            mediaPlayer = MediaPlayer.create(this,resId);
            mediaPlayer.start();
        }catch (Exception e){
            ToastUtils.showTextToast(this, "播放器初始化异常\n" +e.getMessage());
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
