/*
 * Hosts a root fragment in a FrameLayout built in code, keeps the activity in App.activityList
 * from onCreate to onDestroy, and runs a small runtime-permission flow. onCreate loads
 * newRootFragment() only on a fresh start; subclasses may override it, and the default builds the
 * fragment named in the Intent. checkPermission stores the listener and rationale in fields that
 * onRequestPermissionsResult reads later, so the most recent call decides which listener runs.
 * Activity results are also passed to UMShareAPI for its login and share callbacks.
 */
package com.tordemex.cld.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.utils.ExtraKeyConstant;
import com.tordemex.cld.utils.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * 单页面容器：显示 CommUtil.openSingleFragmentActivity(ByBundle) 传入的 fragment，
 * bundle 原样作为其参数；根 fragment 返回时关闭页面
 */
public class SingleActivity extends SupportActivity {
    /**
     * Request code that lets onRequestPermissionsResult ignore results from permission requests
     * made with other codes.
     */
    private static final int RC_PERM = 123;
    /**
     * Set by checkPermission and read in onRequestPermissionsResult; a second checkPermission call
     * before the answer arrives replaces the first listener.
     */
    private CheckPermListener mListener;
    private int mRationale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // Fixed id so loadRootFragment here, and replace calls in subclasses, can target this
        // container.
        container.setId(R.id.fl_container);
        setContentView(container);
        App.activityList.add(this);
        // On recreation the fragment manager restores the existing fragments, so loading a root
        // again would add a duplicate.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, newRootFragment());
        }
    }

    /**
     * 按 Intent 中的类名新建 fragment，参数为 Intent 中的 bundle（没有时为 null）
     */
    protected SupportFragment newRootFragment() {
        Intent intent = getIntent();
        // Fragment.instantiate creates the class by reflection, so the named class needs a public
        // no-argument constructor and must extend SupportFragment, or the cast fails.
        return (SupportFragment) Fragment.instantiate(this, intent.getStringExtra(ExtraKeyConstant.KEY_FRAGMENT),
                intent.getBundleExtra(ExtraKeyConstant.KEY_BUNDLE));
    }

    /**
     * 检查权限：都已授予时直接回调 superPermission()，否则先申请，全部同意后再回调，被拒绝时提示 rationale
     */
    public void checkPermission(CheckPermListener listener, int rationale, String... perms) {
        mListener = listener;
        mRationale = rationale;
        // Only permissions not yet granted are requested: for perms A (granted) and B (not
        // granted), need is [B]; with no perms at all, need is empty and the listener runs at
        // once.
        List<String> need = new ArrayList<>();
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                need.add(perm);
            }
        }
        if (need.isEmpty()) {
            if (mListener != null) mListener.superPermission();
        } else {
            // The answer arrives later in onRequestPermissionsResult, tagged with RC_PERM.
            ActivityCompat.requestPermissions(this, need.toArray(new String[need.size()]), RC_PERM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_PERM) return;
        // An empty result array, which Android returns when the request is interrupted, counts as
        // denied; otherwise one denied entry fails the whole request.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            if (mListener != null) mListener.superPermission();
        } else {
            // mRationale must be a string resource id; on denial only the toast shows and the
            // listener is not called.
            ToastUtils.toast(this, getString(mRationale));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //微信登录、分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the add in onCreate so App.activityList does not keep references to destroyed
        // activities.
        App.activityList.remove(this);
        super.onDestroy();
    }

    /**
     * Runs once every requested permission is granted, either at once or after the system dialog.
     */
    public interface CheckPermListener {
        //权限通过后执行的方法
        void superPermission();
    }
}
