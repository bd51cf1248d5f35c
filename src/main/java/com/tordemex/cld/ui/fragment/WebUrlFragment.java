package com.tordemex.cld.ui.fragment;

/**
 * Web page under a title bar, opened with newInstance(title, url) from the help list or with a
 * Bundle of title, url and type or isAct (agreements, rules, coupon details).
 */
public class WebUrlFragment extends WebFragment {

    /**
     * Takes the same arguments as WebFragment.newInstance but creates this subclass.
     */
    public static WebUrlFragment newInstance(String title, String url) {
        WebUrlFragment fragment = new WebUrlFragment();
        fragment.setArguments(args(title, url));
        return fragment;
    }
}
