/*
 * Adds nothing to ItemTouchHelper; the constructor only passes on the Callback that decides the
 * drag behaviour.
 */
package com.tordemex.cld.ui.help;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 发帖编辑列表拖动排序用的 ItemTouchHelper
 */
public class CustomItemTouchHelper extends ItemTouchHelper {

    public CustomItemTouchHelper(Callback callback) {
        super(callback);
    }
}
