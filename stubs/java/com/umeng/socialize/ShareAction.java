// Stand-in for Umeng social SDK's ShareAction (com.umeng.socialize): share() reports success to its listener;
// open() shows a plain list board whose choice goes to the board listener. The last share made is kept in last.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static ShareAction last;
    private final Activity activity;
    public UMWeb media;
    public SHARE_MEDIA platform;
    private UMShareListener listener;
    private ShareBoardlistener boardListener;
    private final List<SnsPlatform> board = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        last = this;
        if (listener == null) return;
        // Both callbacks fire at once on the calling thread, and onError and onCancel never fire;
        // the Umeng SDK hands the content to the platform's app and reports the outcome only after
        // that app returns.
        listener.onStart(platform);
        listener.onResult(platform);
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) board.add(new SnsPlatform(p.name(), p.name(), p));
        return this;
    }

    /** A custom board button: its click reaches the board listener with a null platform. */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        // The icon and grayIcon arguments are ignored here, so the entry is text only; Umeng's
        // share board draws those icons.
        board.add(new SnsPlatform(showWord, keyword, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open() {
        String[] items = new String[board.size()];
        for (int i = 0; i < items.length; i++) items[i] = board.get(i).mShowWord;
        new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SnsPlatform p = board.get(which);
                if (boardListener != null) boardListener.onclick(p, p.mPlatform);
                else setPlatform(p.mPlatform).share();
            }
        }).show();
    }
}
