/*
 * Base OkGo callback. onStart may show a loading dialog, convertResponse parses the body into the
 * subclass's type argument through JsonConvert, onError shows the exception message as a toast,
 * and onFinish closes the dialog. Subclasses supply onSuccess.
 */
package com.garderio.zzx.driversdc.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.garderio.zzx.driversdc.app.AppContext;
import com.garderio.zzx.driversdc.utils.ToastUtils;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 网络请求回调：加载框 + 错误提示，按子类的泛型类型经 JsonConvert 解析
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Context context;
    private String loadingText;
    private ProgressDialog dialog;

    public JsonCallback() {
    }

    public JsonCallback(Context context, String loadingText) {
        this.context = context;
        this.loadingText = loadingText;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // 有提示文字且在界面中才显示加载框
        if (!TextUtils.isEmpty(loadingText) && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(loadingText);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        Type genType = getClass().getGenericSuperclass();
        // Reads T from the anonymous subclass, for example new JsonCallback<List<MsgModel>>(…){…}
        // gives List<MsgModel>. The cast requires the direct superclass to be a parameterized
        // JsonCallback.
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        return new JsonConvert<T>(type).convertResponse(response);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable exception = response.getException();
        if (exception != null && !TextUtils.isEmpty(exception.getMessage())) {
            // Falls back to the application context when none was given, as with the no-argument
            // constructor.
            ToastUtils.showTextToast(context != null ? context : AppContext.getInstance(), exception.getMessage());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared so a reused callback never dismisses a dialog that is already gone.
        dialog = null;
    }
}
