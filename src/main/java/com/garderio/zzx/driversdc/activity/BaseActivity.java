/*
 * Subclasses supply four hooks, which onCreate calls in a fixed order after registering the
 * activity with ActivityCollector and preparing TakePhoto. The overridden setContentView binds
 * ButterKnife and sets up the toolbar, so initView can use those views. Saved state and activity
 * results are forwarded to one lazily created TakePhoto instance. EventBus registration happens
 * only through setEventInterface and is undone in onDestroy, together with removal from
 * ActivityCollector.
 */
package com.garderio.zzx.driversdc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garderio.zzx.driversdc.R;
import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.app.UserModel;
import com.garderio.zzx.driversdc.model.CommonEnity;
import com.garderio.zzx.driversdc.myinterface.EventInterface;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the app's screens: reads the extras, sets the layout (binding views and the toolbar),
 * then runs initView and initLogic. Also carries the shared helpers (toasts, images, loading,
 * EventBus events, TakePhoto).
 */
public abstract class BaseActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {

    /**
     * This is set in onCreate before any hook runs, so subclasses can use it from getBundleExtras
     * onward.
     */
    protected Context mContext;
    protected Toolbar mToolbar;
    /**
     * These stay null when the layout has no matching IDs.
     */
    protected TextView toolbar_subtitle;
    private TextView toolbarTitle;

    private EventInterface eventInterface;
    private ProgressDialog loadingDialog;
    private TakePhoto takePhoto;

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initContentView(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initLogic();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This first call creates TakePhoto through getTakePhoto, and TakePhoto gets the saved
        // state before the activity's own onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityCollector.addActivity(this, getClass());
        // 和BaseFragment一样,没有参数时不调用
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // initContentView must call setContentView so that initView can find views. initLogic runs
        // last, once the views exist.
        initContentView(savedInstanceState);
        initView();
        initLogic();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding happens after every inflation through this overload, so a subclass using it gets
        // ButterKnife fields and toolbar setup without extra calls.
        ButterKnife.bind(this);
        mToolbar = findViewById(R.id.toolBar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar_subtitle = findViewById(R.id.toolbar_subtitle);
        // The toolbar is set up only when the layout contains R.id.toolBar. The built-in title is
        // hidden so that toolbar_title shows the text, and the navigation icon finishes the
        // activity.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(R.mipmap.img_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so the text goes
     * to toolbar_title. Nothing happens when the layout lacks that view.
     */
    public void setTitle(String title) {
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * This behaves exactly like showToast.
     */
    public void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 输入框内容为空返回true
     */
    public boolean checkEmpty(EditText editText) {
        // The text is trimmed first, so input made only of spaces counts as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public boolean checkEmpty(String str) {
        // Returns true for null or "". Unlike the EditText overload, it does not trim.
        return TextUtils.isEmpty(str);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 只注册一次,事件交给最后设置的接口
     */
    public void setEventInterface(EventInterface eventInterface) {
        this.eventInterface = eventInterface;
        // EventBus throws if the same subscriber registers twice, so repeated calls only replace
        // eventInterface.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Events are delivered on the main thread. They are dropped while no interface is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEnity commonEnity) {
        if (eventInterface != null) {
            eventInterface.setEvent(commonEnity);
        }
    }

    public UserModel getUserInfo() {
        return AppContext.getInstance().getUserInfo();
    }

    public void displayImage(String url, ImageView imageView) {
        Glide.with(this).load(url).dontAnimate().into(imageView);
    }

    /**
     * 地址为空或加载失败时显示默认图
     */
    public void displayImage(String url, ImageView imageView, int defaultRes) {
        Glide.with(this).load(url).placeholder(defaultRes).error(defaultRes).dontAnimate().into(imageView);
    }

    public void showLoading(String msg) {
        // One dialog is created and then reused, with only its message changing per call. Only
        // outside touches are disabled, so the back key can still cancel it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 文件大小(字节)
     */
    public long getFileSize(File file) {
        return file.length();
    }

    public void finishAll() {
        ActivityCollector.removeAllActivity();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created on first use. onCreate makes that first call before any subclass code runs.
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results reach TakePhoto before the subclass handles them. A subclass override must call
        // super, as AddComAddressActivity does, or TakePhoto never sees its results.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The three TakePhoto callbacks are empty, and subclasses override the ones they need.
     */
    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when setEventInterface registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityCollector.removeActivity(this);
    }
}
