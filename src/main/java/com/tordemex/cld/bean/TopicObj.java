package com.tordemex.cld.bean;

/**
 * 话题
 */
public class TopicObj {
    private String Id;
    private String MainImg1;
    private String ReleaseTime;
    private String RemarkNum;

    public String getId() {
        return Id;
    }

    public String getMainImg1() {
        return MainImg1;
    }

    public String getReleaseTime() {
        return ReleaseTime;
    }

    public String getRemarkNum() {
        return RemarkNum;
    }
}
