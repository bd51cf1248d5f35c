package com.tordemex.cld.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.nekocode.emojix.Emojix;

/**
 * TextView that is passed to Emojix.wrapView in every constructor, so emoji in its text are shown
 * however it is created.
 */
public class EmojTextView extends TextView {
    public EmojTextView(Context context) {
        // Each constructor calls super directly, not this(...), so wrapView runs exactly once per
        // instance. Keep that when adding a constructor.
        super(context);
        Emojix.wrapView(this);
    }
    public EmojTextView(Context context, AttributeSet atts) {
        super(context, atts);
        Emojix.wrapView(this);
    }
    public EmojTextView(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        Emojix.wrapView(this);
    }
}
