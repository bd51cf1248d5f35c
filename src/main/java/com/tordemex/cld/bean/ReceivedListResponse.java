/*
 * Subclass of Response for rewards received. It reuses RewardList as the element type and keeps
 * the entries in ReceivedList instead of Data, without its own toString.
 */
package com.tordemex.cld.bean;

import java.util.List;

/**
 * 我收获的打赏
 */
public class ReceivedListResponse extends Response {

    private List<RewardList> ReceivedList; //我收获的打赏
    public List<RewardList> getReceivedList() {
        return ReceivedList;
    }

    public void setReceivedList(List<RewardList> receivedList) {
        ReceivedList = receivedList;
    }
}
