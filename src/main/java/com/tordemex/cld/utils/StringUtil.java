/*
 * Checks strings for emptiness and formats byte counts and millisecond durations for display.
 */
package com.tordemex.cld.utils;

import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil {

    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * null、空串或全是空格时为 true
     */
    public static boolean isBlankEmpty(String str) {
        // trim strips every character up to U+0020, so tabs and newlines also count as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 字节数转为 KB / MB 显示
     */
    public static String bytes2kb(long bytes) {
        // Example: 1536 bytes gives "1.50KB", and 1048576 bytes is exactly 1024 KB, which is not
        // below 1024, so it shows "1.00MB".
        float kb = bytes / 1024f;
        if (kb < 1024) {
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        return String.format(Locale.getDefault(), "%.2fMB", kb / 1024f);
    }

    /**
     * 毫秒时长转为 mm:ss（超过一小时为 hh:mm:ss）
     */
    public static String setTime(long duration) {
        // Milliseconds are truncated to whole seconds. Example: 3725000 ms is 3725 s and shows as
        // 01:02:05, while 125000 ms shows as 02:05.
        long s = duration / 1000;
        if (s >= 3600) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }
}
