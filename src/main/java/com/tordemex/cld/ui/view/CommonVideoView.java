package com.tordemex.cld.ui.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 帖子视频: plays a video with the platform VideoView (MediaPlayer) and its MediaController.
 */
public class CommonVideoView extends FrameLayout {
    private VideoView videoView;

    public CommonVideoView(Context context) {
        this(context, null);
    }

    public CommonVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setMediaController(new MediaController(context));
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void start(String url) {
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
