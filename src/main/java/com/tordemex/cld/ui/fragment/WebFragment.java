package com.tordemex.cld.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.ui.help.JSInterface;
import com.tordemex.cld.ui.help.ServiceHelper;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Title bar over a WebView that loads the "url" argument under the "title" argument. Pages of the
 * app's own server can open native screens through JSInterface. Callers also pass "isAct" or "type"; the page is shown
 * the same way for both. The other web screens extend this one and only change title, url or bar.
 */
public class WebFragment extends SupportFragment {
    protected WebView webView;
    protected TextView txtTitle;
    protected View topLayout;

    public static WebFragment newInstance(String title, String url) {
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args(title, url));
        return fragment;
    }

    static Bundle args(String title, String url) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        return args;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        topLayout = view.findViewById(R.id.topLayout);
        txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        webView = (WebView) view.findViewById(R.id.webView);
        view.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressedSupport();
            }
        });
        txtTitle.setText(getTitle());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links stay inside this WebView instead of opening the system browser; each page that
        // starts is noted, so that only the app's own server's pages reach the bridge.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        webView.addJavascriptInterface(new JSInterface(getActivity()) {
            @Override
            @JavascriptInterface
            public void postMessage(String arg) {
                if (ownPage(pageUrl)) super.postMessage(arg);
            }
        }, "android");
        pageUrl = getUrl();
        webView.loadUrl(getUrl());
        return view;
    }

    /** The page now shown; the bridge runs on its own thread, so this is kept apart from the WebView. */
    private volatile String pageUrl;

    static boolean ownPage(String url) {
        if (url == null) return false;
        Uri page = Uri.parse(url), own = Uri.parse(ServiceHelper.SERVER_ROOT);
        return own.getScheme().equals(page.getScheme()) && own.getEncodedAuthority().equals(page.getEncodedAuthority());
    }

    protected String getTitle() {
        return getArguments() == null ? null : getArguments().getString("title");
    }

    protected String getUrl() {
        return getArguments() == null ? null : getArguments().getString("url");
    }

    /**
     * Pages of the app's own server get the logged-in user, as the monthly report link does.
     */
    static String userUrl(String path) {
        return path + "?UserId=" + App.sPreferences.getUserId();
    }

    /**
     * The device back key walks back through the page history first; the title bar's back button
     * always closes.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }
}
