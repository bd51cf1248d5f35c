/*
 * Wraps an Android key code and its KeyEvent so both travel as one object.
 */
package com.tordemex.cld.ui.event;

import android.view.KeyEvent;

public class FKeyEvent {
    public int keyCode;
    public KeyEvent event;

    public FKeyEvent(int keyCode, KeyEvent event) {
        this.keyCode = keyCode;
        this.event = event;
    }
}
