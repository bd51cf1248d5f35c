/*
 * Carries one boolean flag, b, held in a public field.
 */
package com.tordemex.cld.ui.event;

public class CommentEvent {
    public boolean b;

    public CommentEvent(boolean b) {
        this.b = b;
    }
}
