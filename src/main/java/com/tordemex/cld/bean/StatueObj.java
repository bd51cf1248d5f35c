/*
 * Holds a status result made of a boolean Statue, a StatueCode string, a PostId and an
 * IsExistPhone flag. Both booleans start false until set, and the accessors isExistPhone and
 * setExistPhone drop the Is prefix of their field.
 */
package com.tordemex.cld.bean;

public class StatueObj {
    private boolean Statue;
    private String StatueCode;
    private String PostId;

    private boolean IsExistPhone;

    public boolean isExistPhone() {
        return IsExistPhone;
    }

    public void setExistPhone(boolean existPhone) {
        IsExistPhone = existPhone;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String postId) {
        PostId = postId;
    }

    public boolean isStatue() {
        return Statue;
    }

    public void setStatue(boolean statue) {
        Statue = statue;
    }

    public String getStatueCode() {
        return StatueCode;
    }

    public void setStatueCode(String statueCode) {
        StatueCode = statueCode;
    }
}
