/*
 * Opens the "url" extra in a WebView. The toolbar title follows the page's own title unless flag
 * is 2; in that case it is set once and the page title is ignored. flag is read from the extras
 * and checked both when the views are set up and in the title callback.
 */
package com.garderio.zzx.driversdc.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garderio.zzx.driversdc.R;

/**
 * 网页:协议等页面(extra "url"),flag 2 为邀请海报
 */
public class WebViewActivity extends BaseActivity {

    private WebView webView;

    private String url;
    private int flag;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        // A missing flag defaults to 0, which takes the page-title path.
        flag = extras.getInt("flag", 0);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.webView);
        if (flag == 2) {
            setTitle("邀请好友");
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // 海报是图片,标题保持不变
                if (flag != 2) {
                    setTitle(title);
                }
            }
        });
    }

    @Override
    protected void initLogic() {
        webView.loadUrl(url);
    }
}
