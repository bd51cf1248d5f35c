/*
 * A FrameLayout with no behaviour of its own; both constructors pass straight through, the
 * one-argument one via the two-argument one.
 */
package com.tordemex.cld.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 帖子视频的容器。ArticleDetailFragment 只声明这个类型的字段，没有调用它的方法；
 * 帖子的视频由 WebVedioFragment 播放。
 */
public class CommonVideoView extends FrameLayout {

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
