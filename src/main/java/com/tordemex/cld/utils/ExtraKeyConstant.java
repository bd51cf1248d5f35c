/*
 * Holds shared string constants: intent extra keys, app directory and update file names,
 * social-login app credentials and list page sizes.
 */
package com.tordemex.cld.utils;

public class ExtraKeyConstant {
    public static final String DESCRIPTOR = "com.iexbuy.ihg";

    public static final String KEY_BUNDLE = "bundle";

    public static final String KEY_FRAGMENT = "fragment";

    public static final String KEY_TITLE = "title";

    /**
     * 下载APK的下载链接
     */
    public static final String KEY_DOWNLOAD_APK_URL = "download_apk_url";

    public static final String APP_ROOT_DIR = "eduboss";
    public static final String APP_APK_DIR = "eduboss";
    public static final String APP_APK_FILE_NAME = "update.apk";

    public static final String KEY_FINISH_ACTIVITY = "finish_activity";

    public final static String SINAAPPSECRET = "YOUR_SINA_APP_SECRET";

    public final static String QQAPPSECRET = "YOUR_QQ_APP_SECRET";

    public final static String SINAAPPID = "YOUR_SINA_APP_ID";

    public final static String QQAPPID = "YOUR_QQ_APP_ID";

    /**
     * Page sizes are strings, so callers needing a number must parse them; 20 is the general size
     * and 10 the size for the separately named list below.
     */
    public static final  String COMMON_PAGE_SIZE = "20";
    public static final  String COMMON_HUANGOU_PAGE_SIZE = "10";

}
