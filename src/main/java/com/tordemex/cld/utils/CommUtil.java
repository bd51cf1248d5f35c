/*
 * Static helpers. The open* methods all go through openActivity, which names a fragment class for
 * a host activity. The rest are string checks, an HTML wrapper for WebView content and the update
 * dialog.
 */
package com.tordemex.cld.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.tordemex.cld.App;
import com.tordemex.cld.bean.AppVersionObject;
import com.tordemex.cld.ui.activity.SingleActivity;
import com.tordemex.cld.ui.activity.SingleArtActivity;
import com.tordemex.cld.ui.activity.SingleInvitActivity;
import com.tordemex.cld.ui.fragment.ArticleDetailFragment;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.regex.Pattern;

/**
 * 公共方法：打开单页面、校验、网页内容加载、版本更新
 */
public class CommUtil {

    /**
     * 在 SingleActivity 中打开 fragment
     */
    public static void openSingleFragmentActivity(Context context, Class<?> fragment) {
        openActivity(context, SingleActivity.class, fragment, null);
    }

    /**
     * 在 SingleActivity 中打开 fragment，bundle 原样作为 fragment 的参数
     */
    public static void openSingleFragmentActivityByBundle(Context context, Class<?> fragment, Bundle bundle) {
        openActivity(context, SingleActivity.class, fragment, bundle);
    }

    /**
     * 打开帖子详情（ArticleDetailFragment，参数 Id、title、type）
     */
    public static void openSingleArtActivityByBundle(Context context, Bundle bundle) {
        openActivity(context, SingleArtActivity.class, ArticleDetailFragment.class, bundle);
    }

    /**
     * 在 SingleInvitActivity 中打开 fragment（发帖、商城等）
     */
    public static void openSingleInvitFragmentActivity(Context context, Class<?> fragment) {
        openActivity(context, SingleInvitActivity.class, fragment, null);
    }

    public static void openSingleInvitFragmentActivityByBundle(Context context, Class<?> fragment, Bundle bundle) {
        openActivity(context, SingleInvitActivity.class, fragment, bundle);
    }

    private static void openActivity(Context context, Class<?> activity, Class<?> fragment, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        // The fragment is stored by class name, so it must not be null. The bundle goes under its
        // own key only when one is given.
        intent.putExtra(ExtraKeyConstant.KEY_FRAGMENT, fragment.getName());
        if (bundle != null) {
            intent.putExtra(ExtraKeyConstant.KEY_BUNDLE, bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobilePhone(String phone) {
        // The whole string must match. The second digit must be 3 to 9, so a number starting 12
        // fails, and spaces, dashes or a +86 prefix fail too.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * 是否全是数字（轮播图链接为数字时是帖子 Id）
     */
    public static boolean isNumber(String str) {
        // Digits only, of any length: "0" passes, while "", "-1" and "1.5" fail. Long strings may
        // not fit an int.
        return str != null && Pattern.matches("^[0-9]+$", str);
    }

    /**
     * 是否是汉字
     */
    public static boolean isChinese(String str) {
        // Only U+4E00 to U+9FA5 match, so digits, Latin letters and Chinese punctuation fail, as
        // does an empty string.
        return str != null && Pattern.matches("^[\u4e00-\u9fa5]+$", str);
    }

    /**
     * 取首字母（大写），不是字母时为 "#"
     */
    public static String getAlpha(String str) {
        if (str == null || str.trim().length() == 0) {
            return "#";
        }
        // Leading spaces are skipped: " apple" gives "A", while "中" and "7up" give "#".
        char c = str.trim().charAt(0);
        if (Pattern.matches("^[A-Za-z]$", c + "")) {
            return (c + "").toUpperCase();
        }
        return "#";
    }

    /**
     * 加载 html 内容，图片按屏幕宽度缩放
     */
    public static void loadWebviewData(WebView webView, String content) {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>";
        // content is inserted as markup, not escaped; a null content becomes the text "null"
        // through string concatenation.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * 显示新版本对话框，确认后下载安装包
     */
    public static void showUpdateApkVersionDialog(final AppVersionObject appVersion, final Context context) {
        // A one-element array lets the listeners, created inside the constructor call, reach the
        // dialog that is assigned afterwards.
        final TwoButtonDialog[] dialog = new TwoButtonDialog[1];
        dialog[0] = new TwoButtonDialog(context, appVersion, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog[0].dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog[0].dismiss();
                // The second listener dismisses the dialog and then starts the download from
                // appVersion's link through the shared App.sDownFileManager.
                App.sDownFileManager.downloadApk(context, appVersion.getDownlink());
            }
        });
        dialog[0].show();
    }
}
