package com.tordemex.cld.bean;

/**
 * One cell of the mine grid: title, whether its badge shows, and the badge count.
 */
public class MineGridObj {
    private String Title;
    /**
     * Num is shown only when IsShow is true.
     */
    private boolean IsShow;//是否显示数量
    private String Num;//数量

    public MineGridObj(String title, boolean isShow, String num) {
        Title = title;
        IsShow = isShow;
        Num = num;
    }

    public String getTitle() {
        return Title;
    }

    public boolean isShow() {
        return IsShow;
    }

    public String getNum() {
        return Num;
    }
}
