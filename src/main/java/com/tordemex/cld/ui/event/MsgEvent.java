/*
 * Wraps a single CommentObject so it can be handed on as one event object.
 */
package com.tordemex.cld.ui.event;

import com.tordemex.cld.bean.CommentObject;

public class MsgEvent {
    public CommentObject commentObject;

    public MsgEvent(CommentObject commentObject) {
        this.commentObject = commentObject;
    }
}
