package io.dcloud.inspect;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.caltevan.hilink.river_manager.R;
import cn.caltevan.hilink.river_manager.base.BaseHttpActivity;
import cn.caltevan.hilink.river_manager.model.constant.Urls;

/**
 * 网页: shows a page of the HTML5 app. The extra "url" is a path of that app (e.g.
 * "home/action/inspectRiveLake/AppInspectRecord.html"), loaded from the server's page host
 * (Urls.SOUND, port 8913, which also serves Urls.h5).
 */
public class WebAppActivty extends BaseHttpActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_webapp);
    }

    @Override
    protected void initView() {
        initTile(true, 0, false, null);
        WebView webView = getView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Urls.SOUND + getIntent().getStringExtra("url"));
    }
}
