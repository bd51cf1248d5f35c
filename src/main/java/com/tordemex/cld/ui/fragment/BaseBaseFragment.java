/*
 * Closes the app on a second back press within 2000 ms and hides the soft keyboard whenever the
 * fragment turns invisible.
 */
package com.tordemex.cld.ui.fragment;

import android.widget.Toast;

import com.tordemex.cld.R;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseBaseFragment extends SupportFragment {

    private static final long WAIT_TIME = 2000L;
    private long TOUCH_TIME = 0;

    @Override
    public boolean onBackPressedSupport() {
        // TOUCH_TIME starts at 0, so the first press only shows the toast; presses at 10000 and
        // 11500 ms differ by 1500, under WAIT_TIME, so the second exits.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity, R.string.press_again_exit, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
