/*
 * Declares two callbacks, one for selecting an item and one for finishing.
 */
package com.tordemex.cld.ui.help;

public interface OnDragVHListener {
    void onItemSelected();
    void onItemFinish();
}
