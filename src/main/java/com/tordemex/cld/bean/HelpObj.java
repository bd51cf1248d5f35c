package com.tordemex.cld.bean;

/**
 * 帮助/协议 entry: Name and the page it links to.
 */
public class HelpObj {
    private String Name;
    /**
     * Piclinking is the page this entry opens.
     */
    private String Piclinking;//链接地址

    public String getName() {
        return Name;
    }

    public String getPiclinking() {
        return Piclinking;
    }
}
