/*
 * Response payload for a dynamic feed. It carries a list of posts, a list of talk entries and a
 * flag for new followed activity, each with a plain getter and setter.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class DynamicResponse extends Response {
    //帖子
    private List<PostList> PostList;
    //话说
    private List<AllTalkListObject> SaySayList;
    //是否有新动态
    private boolean NewAttentionDynamics;

    /**
     * The flag defaults to false when it is not set.
     */
    public boolean isNewAttentionDynamics() {
        return NewAttentionDynamics;
    }

    public void setNewAttentionDynamics(boolean newAttentionDynamics) {
        NewAttentionDynamics = newAttentionDynamics;
    }

    public List<com.tordemex.cld.bean.PostList> getPostList() {
        return PostList;
    }

    public void setPostList(List<com.tordemex.cld.bean.PostList> postList) {
        PostList = postList;
    }

    /**
     * Talk entries are AllTalkListObject items, kept apart from the PostList entries.
     */
    public List<com.tordemex.cld.bean.AllTalkListObject> getSaySayList() {
        return SaySayList;
    }

    public void setSaySayList(List<com.tordemex.cld.bean.AllTalkListObject> saySayList) {
        SaySayList = saySayList;
    }
}
