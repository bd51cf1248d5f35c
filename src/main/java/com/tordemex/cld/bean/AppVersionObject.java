package com.tordemex.cld.bean;

/**
 * Android app version from the version check; Version is a dotted number in text (its parts
 * compared as numbers).
 */
public class AppVersionObject {
    /**
     * Compare the parts as numbers. "1.10" is newer than "1.9" even though it sorts lower as text.
     */
    private String Version;//版本号
    private String Downlink;//下载地址
    private String Description;//更新说明

    public String getVersion() {
        return Version;
    }

    public String getDownlink() {
        return Downlink;
    }

    public String getDescription() {
        return Description;
    }
}
