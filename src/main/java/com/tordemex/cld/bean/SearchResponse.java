/*
 * Groups search results into three lists, TopicList, UserList and SaySayList, which all use the
 * SearchObj type, so one element class serves topics, users and says alike. Each list is set on
 * its own and stays null if its setter is never called.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class SearchResponse {
    private List<SearchObj> TopicList;
    private List<SearchObj> UserList;
    private List<SearchObj> SaySayList;

    public List<SearchObj> getTopicList() {
        return TopicList;
    }

    public void setTopicList(List<SearchObj> topicList) {
        TopicList = topicList;
    }

    public List<SearchObj> getUserList() {
        return UserList;
    }

    public void setUserList(List<SearchObj> userList) {
        UserList = userList;
    }

    public List<SearchObj> getSaySayList() {
        return SaySayList;
    }

    public void setSaySayList(List<SearchObj> saySayList) {
        SaySayList = saySayList;
    }
}
