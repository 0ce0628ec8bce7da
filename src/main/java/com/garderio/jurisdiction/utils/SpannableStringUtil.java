/*
 * Wraps the text in a SpannableString and finds each literal occurrence of clickText. Each
 * occurrence gets a ClickableSpan that tints it with the resolved colour, removes the underline
 * and reports clicks with its zero-based index. The TextView then receives the spannable together
 * with LinkMovementMethod, without which the spans would not react to taps.
 */
package com.garderio.jurisdiction.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 把文字中的指定部分设为可点击并着色
 */
public class SpannableStringUtil {

    /**
     * @param text      全部文字
     * @param clickText 可点击的部分, 按原文匹配, 每处出现都可点击
     * @param colorRes  可点击部分的颜色资源
     */
    public static void SpannableClick(Context context, final String text, String clickText, TextView textView,
                                      int colorRes, final OnSpannTextClickListener listener) {
        // Pattern.quote turns regex metacharacters into literal characters, so a clickText of
        // "(a)" matches only the text "(a)".
        final Pattern pattern = Pattern.compile(Pattern.quote(clickText));
        final int color = context.getResources().getColor(colorRes);
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = pattern.matcher(text);
        int pos = 0;
        while (matcher.find()) {
            // pos counts matches in order. The first occurrence reports 0 and the second reports
            // 1.
            final int index = pos++;
            final int start = matcher.start();
            final String matched = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // 交给回调的 matcher 停在被点击的这一处
                    Matcher clicked = pattern.matcher(text);
                    // find(start) resets the fresh matcher and searches from this occurrence's
                    // start offset. The first hit is therefore this same occurrence, and group()
                    // and start() describe it.
                    clicked.find(start);
                    listener.onClick(widget, index, matched, clicked);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight colour hides the default background flash on the tapped span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public interface OnSpannTextClickListener {
        void onClick(View view, int pos, String text, Matcher matcher);
    }
}
