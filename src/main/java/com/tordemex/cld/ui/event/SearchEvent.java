/*
 * Carries a single title string, stored in a public field by the constructor.
 */
package com.tordemex.cld.ui.event;

public class SearchEvent {
    public String title;

    public SearchEvent(String title) {
        this.title = title;
    }
}
