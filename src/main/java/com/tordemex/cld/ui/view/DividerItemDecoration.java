package com.tordemex.cld.ui.view;

import android.content.Context;

/**
 * 列表分割线: the support library's divider (the theme's listDivider), orientation 0 horizontal,
 * 1 vertical as in LinearLayoutManager.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        // Adds no behaviour; the divider drawable and the orientation checks are the support
        // library's.
        super(context, orientation);
    }
}
