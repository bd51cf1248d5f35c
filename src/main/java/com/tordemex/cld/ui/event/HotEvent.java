/*
 * Carries one refresh flag, held in a public field set by the constructor.
 */
package com.tordemex.cld.ui.event;

public class HotEvent {
    public boolean refresh;

    public HotEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
