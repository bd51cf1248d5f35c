/*
 * Carries one type string, held in a public field set by the constructor.
 */
package com.tordemex.cld.ui.event;

public class TypeEvent {
    public String type;

    public TypeEvent(String type) {
        this.type = type;
    }
}
