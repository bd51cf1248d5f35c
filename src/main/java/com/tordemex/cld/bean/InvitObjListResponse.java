/*
 * Extends Response with a list of InvitObject held in a private field named CircleList.
 */
package com.tordemex.cld.bean;

import java.util.List;

public class InvitObjListResponse extends Response{
    private List<InvitObject> CircleList;

}
