/*
 * Extends the single-fragment container with two behaviours for the post detail page: a
 * CommentEvent subscription that rebuilds the root fragment, and back-key forwarding to
 * ArticleDetailFragment. The EventBus registration in onCreate is paired with unregistration in
 * onDestroy, so events stop reaching the activity once it is destroyed.
 */
package com.tordemex.cld.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.event.CommentEvent;
import com.tordemex.cld.ui.fragment.ArticleDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 帖子详情页面的容器（CommUtil.openSingleArtActivityByBundle，参数 Id、title、type）
 */
public class SingleArtActivity extends SingleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * 发表评论/回复成功后重新打开当前帖子，刷新评论
     */
    @Subscribe
    public void startBrother(CommentEvent event) {
        // newRootFragment() reads the same Intent again, so the same post reloads;
        // commitAllowingStateLoss avoids an exception if the event arrives after the state was
        // saved.
        if (event.b) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_container, newRootFragment()).commitAllowingStateLoss();
        }
    }

    /**
     * 网页视频全屏时，返回键先退出全屏
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Default key handling is skipped only when the current fragment is an
        // ArticleDetailFragment and reports the key as consumed.
        if (fragment instanceof ArticleDetailFragment && ((ArticleDetailFragment) fragment).onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
