/*
 * Declares one callback reporting an item moved between two positions.
 */
package com.tordemex.cld.ui.help;

public interface OnItemMoveListener {

    void onItemMove(int fromPosition, int toPosition);
}
