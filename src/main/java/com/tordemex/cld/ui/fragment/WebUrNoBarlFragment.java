package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Web page without the title bar (the club activity publishing form, Bundle title, url, type);
 * the device back key closes it.
 */
public class WebUrNoBarlFragment extends WebFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hiding the bar also hides its back button. The device back key then leaves, after first
        // walking back through the page history.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        topLayout.setVisibility(View.GONE);
        return view;
    }
}
