package com.tordemex.cld.ui.fragment;

/**
 * A post's video page (Bundle url, title, type from ArticleDetailFragment). Leaving the screen
 * reloads the page so the video stops, as the article page does.
 */
public class WebVedioFragment extends WebFragment {

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.reload();
        }
    }
}
