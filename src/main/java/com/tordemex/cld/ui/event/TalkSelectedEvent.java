/*
 * Carries a single int position, held in a public field by the constructor.
 */
package com.tordemex.cld.ui.event;

public class TalkSelectedEvent {
    public int position;

    public TalkSelectedEvent(int position) {
        this.position = position;
    }
}
