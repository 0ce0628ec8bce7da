/*
 * Splash screen that fades in its image over 1.5 s and, after the same delay, decides where the
 * app goes next. A delayed message to handlerLogin does the routing: it first makes sure location
 * permission is held, then on KitKat and later requires app notifications to be enabled, and
 * finally opens the guide while guid_first is unset, or else the main or login screen. Permission
 * results feed back into the same handler. The notification dialog either closes the splash or
 * sends the user to the app's system settings page. Pending messages are dropped on destroy.
 */
package com.garderio.zzx.driversdc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.storage.Preference;
import com.garderio.zzx.driversdc.utils.NotificationsUtils;

import iosdialog.dialog.listener.OnBtnClickL;
import iosdialog.dialog.widget.NormalDialog;

import self.androidbase.utils.UIStatusBarHelper;

public class WelcomeActivity extends BaseActivity {

    /**
     * Created on first use and reused if showNotiDialog runs again.
     */
    private NormalDialog notiDialog;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);
        UIStatusBarHelper.translucent(this);
    }

    @Override
    protected void initView() {
        ImageView ivWelcome = findViewById(R.id.ivWelcome);
        // Fades from 10% to full opacity in 1500 ms, the same delay given to the routing message,
        // so routing begins as the fade ends.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.f);
        alphaAnimation.setDuration(1500);
        ivWelcome.startAnimation(alphaAnimation);
        handlerLogin.sendEmptyMessageDelayed(1, 1500);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @SuppressLint("HandlerLeak")
    Handler handlerLogin = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only fine location is checked. When it is missing, location and phone-state are
            // requested with code 200, and onRequestPermissionsResult routes again once granted.
            if (ContextCompat.checkSelfPermission(WelcomeActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(WelcomeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 200);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Checked only on KitKat and later; older releases skip both this check and
                    // the guide.
                    boolean isOpened = NotificationsUtils.isNotificationEnabled(mContext);
                    if (!isOpened) {
                        showNotiDialog();
                    } else {
                        // Welcome1Activity sets guid_first to true when it leaves, so the guide is
                        // shown on each launch until that has happened once.
                        if (!Preference.getBoolPreferences(mContext, "guid_first", false)) {
                            WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, Welcome1Activity.class));
                        } else if (AppContext.getInstance().checkCallBackUser() && AppContext.getInstance().checkUser()) {
                            WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                        } else {
                            WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                        }
                        // Finishing keeps the splash off the back stack, whichever screen was
                        // opened.
                        WelcomeActivity.this.finish();

                    }

                } else {
                    if (AppContext.getInstance().checkCallBackUser() && AppContext.getInstance().checkUser()) {
                        WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                    } else {
                        WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    }
                    WelcomeActivity.this.finish();
                }
            }
        }
    };

    @Override
    protected void initLogic() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not examined; only the first result decides, and that is fine
        // location because it is listed first in the request. A grant re-runs the routing at once,
        // while a denial or an empty result closes the splash.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            handlerLogin.sendEmptyMessage(1);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the delayed routing message so it cannot start screens after the activity is
        // gone.
        handlerLogin.removeCallbacksAndMessages(null);
    }

    private void showNotiDialog(){
        if(notiDialog==null){
            notiDialog=new NormalDialog(mContext);
        }
        // show() runs before the button texts and listeners are set, so the calls that follow
        // change a dialog already on screen.
        notiDialog.content("手机通知未打开，请前往打开！【设置】>【通知管理】>【速搭车司机】>【通知】>【允许】")
                .isTitleShow(false)
                .show();
        notiDialog.setLeftText("取消");
        notiDialog.setRightText("前往打开");

        // The first listener only dismisses and finishes; the second opens this app's details page
        // in system settings, where notifications can be allowed, and also finishes, so the check
        // runs again on the next launch.
        notiDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                notiDialog.dismiss();
                finish();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                notiDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", AppContext.getInstance().getPackageName(), null));
                startActivity(intent);
                finish();
            }
        });
    }
}
