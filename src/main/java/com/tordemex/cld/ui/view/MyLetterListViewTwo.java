package com.tordemex.cld.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter bar of the circle picker; the same bar as MyLetterListView (its
 * OnTouchingLetterChangedListener is inherited).
 */
public class MyLetterListViewTwo extends MyLetterListView {

    /**
     * Adds nothing; MyLetterListViewTwo.OnTouchingLetterChangedListener names the same inherited
     * interface.
     */
    public MyLetterListViewTwo(Context context) {
        super(context);
    }

    public MyLetterListViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLetterListViewTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
