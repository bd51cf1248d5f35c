package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordemex.cld.ui.event.WebListenerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Web page without a title bar for a pager tab (a live page). When HomeFragment reports that its
 * tab was left, the page is reloaded so that what it plays stops.
 */
public class WebNoTitleFragment extends WebFragment {

    public static WebNoTitleFragment newInstance(String url) {
        WebNoTitleFragment fragment = new WebNoTitleFragment();
        fragment.setArguments(args(null, url));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is already loading. The bar is only hidden, so topLayout and txtTitle stay
        // valid.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        topLayout.setVisibility(View.GONE);
        // Registered after super, so webView exists before any WebListenerEvent arrives.
        EventBus.getDefault().register(this);
        return view;
    }

    @Subscribe
    public void webListener(WebListenerEvent event) {
        // Only a "closed" event reloads. A view already destroyed is skipped.
        if (event.closed && webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super destroys webView, so no event can reload a destroyed view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
