// Stand-in for the Fragmentation library's SupportActivity (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** Hosts a stack of SupportFragments on the activity's own FragmentManager. */
public class SupportActivity extends FragmentActivity {

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName()).commitNowAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Top fragment (deepest first) may consume the press; otherwise the stack is popped, and with only the root left the activity finishes. */
    public void onBackPressedSupport() {
        // With nothing to pop this calls finish(), where the library's SupportActivity uses
        // ActivityCompat.finishAfterTransition.
        if (!back(getSupportFragmentManager())) finish();
    }

    static boolean back(FragmentManager fm) {
        SupportFragment top = top(fm);
        if (top == null) return false;
        if (back(top.getChildFragmentManager()) || top.onBackPressedSupport()) return true;
        return fm.getBackStackEntryCount() > 0 && fm.popBackStackImmediate();
    }

    /** The last added fragment of the manager that is shown (not hidden). */
    static SupportFragment top(FragmentManager fm) {
        List<Fragment> list = fm.getFragments();
        if (list == null) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) return (SupportFragment) f;
        }
        return null;
    }
}
