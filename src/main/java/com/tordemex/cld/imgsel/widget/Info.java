package com.tordemex.cld.imgsel.widget;

import android.graphics.RectF;

/**
 * Where a picture is shown on screen (screen coordinates), so a full-screen PhotoView can animate
 * back to it.
 */
public class Info {
    RectF mRect = new RectF();

    public Info(RectF rect) {
        mRect.set(rect);
    }
}
