package com.tordemex.cld.ui.fragment;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment extends SupportFragment {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard each time the fragment pauses; getView may be null
        // once the view is gone.
        hideSoftInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
