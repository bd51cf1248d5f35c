package com.tordemex.cld.bean;

/**
 * Update info shown by TwoButtonDialog: version and its description.
 */
public class AppVersion {
    /**
     * Both values are text exactly as sent and are not parsed here.
     */
    private String Version;//版本号
    private String Description;//更新说明

    public String getVersion() {
        return Version;
    }

    public String getDescription() {
        return Description;
    }
}
