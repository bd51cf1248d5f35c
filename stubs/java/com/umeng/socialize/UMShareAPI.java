// Stand-in for Umeng social SDK's UMShareAPI (com.umeng.socialize): third-party sign-in answers from an account
// set on the stand-in with setAccount (by a test or the start), else as cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI sInstance;
    private static Map<String, String> sAccount;

    public static UMShareAPI get(Context context) {
        if (sInstance == null) sInstance = new UMShareAPI();
        return sInstance;
    }

    /** The signed-in platform account (keys as read by the app: "unionid", "name", "iconurl"); null signs nobody in. */
    public static void setAccount(Map<String, String> account) {
        sAccount = account;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (sAccount != null) listener.onComplete(platform, 2, sAccount);
        else listener.onCancel(platform, 2);
    }

    /**
     * Empty in this stub; in Umeng's SDK this hands the platform's sign-in result back to the
     * waiting listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
