package com.tordemex.cld.bean;

/**
 * 搜索到的车友会
 */
public class SearchCarClubObj {
    private String Id;
    private String Name;
    private String Pic;
    private String Type;
    private String Number;

    public String getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getPic() {
        return Pic;
    }

    public String getType() {
        return Type;
    }

    public String getNumber() {
        return Number;
    }
}
