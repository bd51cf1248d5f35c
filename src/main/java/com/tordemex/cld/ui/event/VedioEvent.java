/*
 * Carries one name string, held in a public field set by the constructor.
 */
package com.tordemex.cld.ui.event;

public class VedioEvent {
    public String name;

    public VedioEvent(String name) {
        this.name = name;
    }
}
