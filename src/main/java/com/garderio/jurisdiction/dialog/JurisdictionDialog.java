/*
 * Shows a consent dialog whose text embeds the configured agreement name, with each occurrence of
 * the match text coloured and clickable. The Builder collects the context, button background,
 * name, match text, colour and callback, and build() passes itself to the private constructor. The
 * constructor inflates the layout and wires every view at once, so all Builder values must be set
 * before build(). Tapping agree saves the flag, then dismisses and calls agree(). Tapping disagree
 * dismisses and calls outApp(), and tapping a highlighted span calls jump().
 */
package com.garderio.jurisdiction.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garderio.jurisdiction.interfaces.OnCallBackListener;
import com.garderio.jurisdiction.utils.Constant;
import com.garderio.jurisdiction.utils.SpannableStringUtil;
import com.garderio.zzx.driversdc.R;

import java.util.regex.Matcher;

/**
 * 用户协议及隐私政策弹窗: 只能同意或不同意, 返回键和点外部都不能关闭.
 * 同意后记入 SharedPreferences (见 Constant), 之后不再弹出
 */
public class JurisdictionDialog extends Dialog {
    private Builder builder;

    private JurisdictionDialog(Builder builder) {
        // builder.context must be set before build(), because the Dialog is created from it here.
        super(builder.context);
        this.builder = builder;
        // This must come before setContentView, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own background visible, without
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.jurisdiction_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        TextView tvContent = findViewById(R.id.tvJurisdictionContent);
        TextView tvAgree = findViewById(R.id.tvJurisdictionAgree);
        TextView tvDisagree = findViewById(R.id.tvJurisdictionDisagree);

        String content = "欢迎使用！在使用我们的服务前，请您仔细阅读并充分理解" + builder.powerName
                + "，了解我们如何收集、使用和保护您的个人信息，以及您享有的权利。"
                + "如您同意，请点击“同意”开始使用我们的服务；如不同意，将无法继续使用。";
        // Despite the field name, regex is matched literally because SpannableClick quotes it.
        // dealColor must be a colour resource ID, since SpannableClick resolves it through
        // getColor.
        SpannableStringUtil.SpannableClick(builder.context, content, builder.regex, tvContent, builder.dealColor,
                new SpannableStringUtil.OnSpannTextClickListener() {
                    @Override
                    public void onClick(View view, int pos, String text, Matcher matcher) {
                        // jump receives the matched span text itself. callBack must be set,
                        // because every button and span click calls it.
                        builder.callBack.jump(text);
                    }
                });

        // agreeButtonBackGround is a drawable resource ID. The disagree button keeps the layout's
        // own background.
        tvAgree.setBackgroundResource(builder.agreeButtonBackGround);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before agree() runs. apply() updates the in-memory
                // preferences at once, so Constant.Companion.getJurisdiction already returns true
                // inside that callback.
                getContext().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE).edit()
                        .putBoolean(Constant.KEY_AGREE, true).apply();
                dismiss();
                builder.callBack.agree();
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.callBack.outApp();
            }
        });
    }

    public static class Builder {
        private Context context;
        private int agreeButtonBackGround;
        private String powerName;
        private String regex;
        private int dealColor;
        private OnCallBackListener callBack;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder agreeButtonBackGround(int agreeButtonBackGround) {
            this.agreeButtonBackGround = agreeButtonBackGround;
            return this;
        }

        public Builder powerName(String powerName) {
            this.powerName = powerName;
            return this;
        }

        public Builder regex(String regex) {
            this.regex = regex;
            return this;
        }

        public Builder dealColor(int dealColor) {
            this.dealColor = dealColor;
            return this;
        }

        public Builder callBack(OnCallBackListener callBack) {
            this.callBack = callBack;
            return this;
        }

        public JurisdictionDialog build() {
            return new JurisdictionDialog(this);
        }
    }
}
