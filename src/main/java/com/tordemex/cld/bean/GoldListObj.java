/*
 * Read-only entry of the gold and points history, exposed only by getters; Gold, Integral and
 * DateTime stay as text.
 */
package com.tordemex.cld.bean;

/**
 * 金币/积分明细
 */
public class GoldListObj {
    private String Name;
    private String TypeName;
    private String Gold;
    private String Integral;
    private String DateTime;

    public String getName() {
        return Name;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getGold() {
        return Gold;
    }

    public String getIntegral() {
        return Integral;
    }

    public String getDateTime() {
        return DateTime;
    }
}
