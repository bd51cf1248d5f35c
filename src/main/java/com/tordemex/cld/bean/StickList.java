package com.tordemex.cld.bean;

/**
 * 置顶帖/公告 of a circle or club; Id opens the topic.
 */
public class StickList {
    private String Id;
    private String Title;

    public String getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }
}
