/*
 * Carries a single closed flag, held in a public field set by the constructor.
 */
package com.tordemex.cld.ui.event;

public class WebListenerEvent {
    public boolean closed;

    public WebListenerEvent(boolean closed) {
        this.closed = closed;
    }
}
