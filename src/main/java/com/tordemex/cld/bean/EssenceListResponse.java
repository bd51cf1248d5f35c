/*
 * Response payload that carries a list of PostList entries under the name EssenceList.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class EssenceListResponse extends Response {
    private List<PostList> EssenceList ;

    public List<PostList> getEssenceList() {
        return EssenceList;
    }

    public void setEssenceList(List<PostList> essenceList) {
        EssenceList = essenceList;
    }
}
