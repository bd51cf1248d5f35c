/*
 * Callbacks a comment list uses to report a row's click, a row's long press, and a check toggle on
 * a TextView.
 */
package com.tordemex.cld.listener;

import android.widget.TextView;

/**
 * 评论列表的点击、长按和点赞回调
 */
public interface OnItemClickComment {
    void onItemClick(int position, Object object);

    void onItemLongClick(int position, Object object);

    void OnItemCheck(TextView textView, int position, boolean isCheck);
}
