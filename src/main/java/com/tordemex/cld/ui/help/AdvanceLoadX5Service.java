/*
 * Runs the X5 environment setup inside an IntentService, so the call is made on the service's
 * worker thread rather than the main one; the result is only logged.
 */
package com.tordemex.cld.ui.help;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * 启动时在后台预加载腾讯 X5 内核
 */
public class AdvanceLoadX5Service extends IntentService {

    public AdvanceLoadX5Service() {
        super("AdvanceLoadX5Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        QbSdk.initX5Environment(getApplicationContext(), new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean b) {
                // x5内核初始化完成，b 为 false 时使用系统内核
                Log.d("aaaaa", "x5内核加载 " + b);
            }
        });
    }
}
