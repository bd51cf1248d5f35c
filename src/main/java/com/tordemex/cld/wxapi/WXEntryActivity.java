/*
 * Adds nothing to WXCallbackActivity, so its callback handling runs unchanged.
 */
package com.tordemex.cld.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
