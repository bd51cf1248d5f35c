/*
 * Carries a single int position, held in a public field by the constructor.
 */
package com.tordemex.cld.ui.event;

public class TabSelectedEvent {
    public int position;

    public TabSelectedEvent(int position) {
        this.position = position;
    }
}
