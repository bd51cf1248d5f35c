/*
 * An EditText whose three constructors each hand the view to Emojix.wrapView once the superclass
 * has set it up, whether it is built from code or from XML attributes.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.nekocode.emojix.Emojix;

public class EmojEidtText extends EditText {
    public EmojEidtText(Context context) {
        super(context);
        Emojix.wrapView(this);
    }
    public EmojEidtText(Context context, AttributeSet atts) {
        super(context, atts);
        Emojix.wrapView(this);
    }
    public EmojEidtText(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        Emojix.wrapView(this);
    }
}
