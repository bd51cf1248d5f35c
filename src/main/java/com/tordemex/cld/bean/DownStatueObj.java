/*
 * Describes one download item: a sort value, a package size type, a server id, a downloaded flag
 * and a file name. toString prints all five fields.
 */
package com.tordemex.cld.bean;

public class DownStatueObj {
    /**
     * The sort value is held as text. Ordering by it compares strings, so "10" sorts before "9"
     * unless it is parsed first.
     */
    private String sort ;

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSizeType() {
        return SizeType;
    }

    public void setSizeType(String sizeType) {
        SizeType = sizeType;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    //包大小类型
    private String SizeType ;

    /**
     * ServerId is declared after its accessors. It is null until it is set.
     */
    private String ServerId ;




    /**
     * The flag defaults to false, so a new object reads as not downloaded until
     * setDownStatue(true) is called.
     */
    private boolean DownStatue ;

    private String FileName ;

    public boolean isDownStatue() {
        return DownStatue;
    }

    public void setDownStatue(boolean downStatue) {
        DownStatue = downStatue;
    }

    /**
     * Returns the file name as it was set, with no path handling.
     */
    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    @Override
    public String toString() {
        return "DownStatueObj{" +
                "DownStatue=" + DownStatue +
                ", FileName='" + FileName + '\'' +
                ", ServerId='" + ServerId + '\'' +
                ", SizeType='" + SizeType + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
