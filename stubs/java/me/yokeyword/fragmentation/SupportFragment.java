// Stand-in for the Fragmentation library's SupportFragment (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

/**
 * A support Fragment with stack navigation (start / startForResult / pop), tab roots
 * (loadMultipleRootFragment / showHideFragment) and visibility callbacks.
 */
public class SupportFragment extends Fragment {
    public static final int RESULT_OK = Activity.RESULT_OK;

    protected SupportActivity _mActivity;
    private boolean mVisible, mLazyDone;
    private Bundle mSavedState;
    private int mResultCode = Activity.RESULT_CANCELED;
    private Bundle mResultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a SupportActivity leaves _mActivity null here; Fragmentation throws
        // in onAttach for such a host.
        if (context instanceof SupportActivity) _mActivity = (SupportActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        checkVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        checkVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) checkVisible();
    }

    /** A view built again (a ViewPager page that was off screen) lazy-loads again on its next visible start. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLazyDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popped after startForResult: hand the result to the fragment that started this one.
        if (isRemoving() && getTargetFragment() instanceof SupportFragment) {
            ((SupportFragment) getTargetFragment()).onFragmentResult(getTargetRequestCode(), mResultCode, mResultData);
        }
    }

    /** Shown = resumed, not hidden, user-visible and inside a shown parent. */
    void checkVisible() {
        Fragment p = getParentFragment();
        boolean v = isResumed() && !isHidden() && getUserVisibleHint()
                && (p == null || (p instanceof SupportFragment ? ((SupportFragment) p).mVisible : p.isVisible()));
        if (v == mVisible) return;
        mVisible = v;
        if (v) {
            if (!mLazyDone) {
                mLazyDone = true;
                onLazyInitView(mSavedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        List<Fragment> children = getChildFragmentManager().getFragments();
        if (children != null) for (Fragment f : children) {
            if (f instanceof SupportFragment && f.isAdded()) ((SupportFragment) f).checkVisible();
        }
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getChildFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName()).commitNowAllowingStateLoss();
    }

    /** Adds all fragments to the container (child manager) and shows only the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            ft.add(containerId, toFragments[i], toFragments[i].getClass().getName());
            if (i != showPosition) ft.hide(toFragments[i]);
        }
        ft.commitNowAllowingStateLoss();
    }

    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment) return;
        showFragment.getFragmentManager().beginTransaction().show(showFragment).hide(hideFragment).commitNowAllowingStateLoss();
    }

    /** Looks first among this fragment's children, then beside it. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        Fragment f = getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
        // Looking among the children first differs from Fragmentation, whose findFragment searches
        // only this fragment's own manager and leaves children to findChildFragment.
        if (f == null && getFragmentManager() != null) f = getFragmentManager().findFragmentByTag(fragmentClass.getName());
        return (T) f;
    }

    /** Pushes toFragment into this fragment's container, hiding this one; back pops it. */
    public void start(SupportFragment toFragment) {
        FragmentManager fm = getFragmentManager();
        String tag = toFragment.getClass().getName();
        // No transition animation is set, so the push is immediate; Fragmentation animates start()
        // with its default vertical animator.
        fm.beginTransaction().add(getId(), toFragment, tag).hide(this).addToBackStack(tag).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public void startForResult(SupportFragment toFragment, int requestCode) {
        toFragment.setTargetFragment(this, requestCode);
        start(toFragment);
    }

    public void pop() {
        getFragmentManager().popBackStackImmediate();
    }

    public void hideSoftInput() {
        if (getActivity() == null) return;
        View v = getActivity().getCurrentFocus();
        if (v == null) v = getView();
        if (v == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        if (view == null || getActivity() == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
