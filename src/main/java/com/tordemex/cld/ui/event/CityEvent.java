/*
 * Mutable holder pairing an id string with a name string.
 */
package com.tordemex.cld.ui.event;

public class CityEvent {
    public String id;
    public String name;

    public CityEvent(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
