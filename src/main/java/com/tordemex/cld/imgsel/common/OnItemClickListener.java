package com.tordemex.cld.imgsel.common;

import android.view.View;

/**
 * Clicks on picture items: delete, tick and the picture itself.
 */
public interface OnItemClickListener {

    void onItemDeltelClick(int position, Object object);

    int onCheckedClick(int position, Object object);

    void onImageClick(View view, int position, Object object);
}
