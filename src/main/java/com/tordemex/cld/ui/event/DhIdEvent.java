/*
 * Pairs an int index with an id string; the constructor takes the index first.
 */
package com.tordemex.cld.ui.event;

public class DhIdEvent {
    public String id;
    public int index;
    public DhIdEvent(int index,String id) {
        this.id = id;
        this.index=index;
    }
}
