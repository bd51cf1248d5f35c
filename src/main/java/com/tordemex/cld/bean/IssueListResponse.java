/*
 * Adds a list under IssueList to the Response base class; its elements use the RewardList bean
 * type.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class IssueListResponse extends Response{
    private List<RewardList> IssueList;

    public List<RewardList> getIssueList() {
        return IssueList;
    }

    public void setIssueList(List<RewardList> issueList) {
        IssueList = issueList;
    }
}
