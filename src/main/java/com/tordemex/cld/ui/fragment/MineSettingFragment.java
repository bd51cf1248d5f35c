/*
 * Settings screen. When the view is created, it shows the image cache size and the stored version
 * and shows or hides the login-only rows based on the stored login flag. It also sends two
 * requests: a version check, whose response fills appVersion, and a help list, whose response
 * fills the about and agreement URLs. Click handlers read that shared state. Login-only rows open
 * the login screen when logged out, the about and agreement rows open web pages with the fetched
 * URLs, the version row compares versions again and offers an update, the cache row clears Glide
 * caches and a video directory, and the logout row opens a popup that clears the stored
 * credentials.
 */
package com.tordemex.cld.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.AppVersionObjResponse;
import com.tordemex.cld.bean.AppVersionObject;
import com.tordemex.cld.bean.HelpObj;
import com.tordemex.cld.bean.HelpObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SingleActivity;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.GlideCacheUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineSettingFragment extends BaseFragment {

    @BindView(R.id.infoTv)
    RelativeLayout infoTv;
    @BindView(R.id.resetPwdTv)
    RelativeLayout resetPwdTv;
    @BindView(R.id.cacheTv)
    TextView cacheTv;
    @BindView(R.id.blacklistTv)
    RelativeLayout blacklistTv;
    @BindView(R.id.feedbackTv)
    RelativeLayout feedbackTv;
    @BindView(R.id.outLoginTv)
    TextView outLoginTv;
    /**
     * Rebuilt from scratch each time the cache label is refreshed.
     */
    private StringBuffer stringBuffer;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.versionTv)
    TextView versionTv;

    /**
     * Created with the fragment and bound to that thread's looper; the cache-clearing thread posts
     * the label update back through it.
     */
    private Handler handler = new Handler();
    /**
     * Built on the first logout tap and reused after that.
     */
    private PopupWindow popWindow;
    private TextView outTv, loginTv;
    private ImageButton closeBtn;
    /**
     * Set only when the version response holds a non-null version; while it is null, newLayout
     * reports the current version as the latest.
     */
    private AppVersionObject appVersion;
    /**
     * URLs taken from the help list; they stay null until that response arrives with entries of
     * the matching names.
     */
    private String about, agreement;
    /**
     * Each help response adds to this list and nothing clears it, so if the view is recreated,
     * older entries remain and the loop keeps the last match for each name.
     */
    private List<HelpObj> list = new ArrayList<>();
    /**
     * Kept in a field so the dialog's own button listeners can dismiss it.
     */
    private TwoButtonDialog dialog;

    public MineSettingFragment() {
    }

    public static MineSettingFragment newInstance() {

        Bundle args = new Bundle();
        MineSettingFragment fragment = new MineSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_setting, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {

        stringBuffer = new StringBuffer();
        stringBuffer.append("当前缓存为");
        stringBuffer.append(GlideCacheUtil.getInstance().getCacheSize(App.sContext));
        cacheTv.setText(stringBuffer);

        // Shows the stored version first; initVersion may later replace the text with an update
        // hint.
        versionTv.setText("当前版本为" + App.sPreferences.getCheckVersion());
        initVersion();
        initData();
        isLogin();
    }

    private void isLogin() {
        if (App.sPreferences.getLoginState()) {
            outLoginTv.setVisibility(View.VISIBLE);
            infoTv.setVisibility(View.VISIBLE);
            resetPwdTv.setVisibility(View.VISIBLE);
            blacklistTv.setVisibility(View.VISIBLE);
            feedbackTv.setVisibility(View.VISIBLE);
        } else {
            outLoginTv.setVisibility(View.GONE);
            infoTv.setVisibility(View.GONE);
            resetPwdTv.setVisibility(View.GONE);
            blacklistTv.setVisibility(View.GONE);
            feedbackTv.setVisibility(View.GONE);
        }
    }

    /**
     * Shows an update hint only when the server version differs from the stored version and is
     * larger, comparing dotted parts numerically. For example, server "1.3" against stored "1.2"
     * shows the hint; "1.10" compares higher than "1.2".
     */
    private void initVersion() {
        ServiceHelper.postUrl(ServiceHelper.GET_APP_EDITION, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                AppVersionObjResponse res = JsonUtils.parseJsonStrToObject
                        (JsonUtils.getJsonSubStringByKey(response, "Data"), AppVersionObjResponse.class);
                Log.d("aaaa", "版本" + res);
                // A missing response, missing app object or missing version leaves appVersion
                // unchanged and shows no hint.
                if (res != null && res.getAndroidApp() != null && res.getAndroidApp().getVersion() != null) {
                    appVersion = res.getAndroidApp();
                    // Skips the comparison when the strings match exactly; "1.2" against "1.2.0"
                    // differs as text, but compareVersion returns 0, so no hint appears.
                    if (!App.sPreferences.getCheckVersion().equals(appVersion.getVersion())) {
                        // compareVersion throws on a version part that isn't a plain number.
                        if (compareVersion(appVersion.getVersion(), App.sPreferences.getCheckVersion()) > 0) {
                            versionTv.setText("有新版本" + appVersion.getVersion() + "可更新");
                        }
                    }
                }
            }
        });
    }

    private void initData() {
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_HELPLIST, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaa","help"+response);
                // Unlike the other requests, the whole response is parsed here, and getData
                // supplies the entries.
                HelpObjResponse res = JsonUtils.parseJsonStrToObject(response, HelpObjResponse.class);
                if (res != null) {
                    list.addAll(res.getData());
                    for (int i = 0; i < list.size(); i++) {
                        // Names are matched exactly, and when several entries match, the last one
                        // wins.
                        if (list.get(i).getName().equals("关于我们")) {
                            about = list.get(i).getPiclinking();
                        }
                        if (list.get(i).getName().equals("用户协议")) {
                            agreement = list.get(i).getPiclinking();
                        }
                    }
                }
            }
        });
    }

    /**
     * The first call inflates the popup full screen (-1 is MATCH_PARENT) and focusable, wires its
     * three buttons once, then shows it centered on the title; later calls just show the same
     * popup again.
     */
    private void showPop() {
        if (popWindow == null) {
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_setting_login, null);
            popWindow = new PopupWindow(contentview, -1, -1, true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            outTv = (TextView) contentview.findViewById(R.id.outTv);
            loginTv = (TextView) contentview.findViewById(R.id.loginTv);
            closeBtn = (ImageButton) contentview.findViewById(R.id.closeBtn);
            popWindow.setFocusable(true);
            popWindow.showAtLocation(txtTitle, Gravity.CENTER, 0, 0);
            outTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                    // Logout clears the login flag, phone, password and union id, then isLogin
                    // hides all login-only rows.
                    App.sPreferences.setLoginState(false);
                    App.sPreferences.setPhone(null);
                    App.sPreferences.setPsw(null);
                    App.sPreferences.setUnionId(null);
                    outLoginTv.setVisibility(View.GONE);
                    isLogin();
                    ToastUtils.toast(getActivity(), "已退出登录！");
                }
            });
            loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                    CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popWindow.dismiss();
                }
            });
        } else {
            popWindow.showAtLocation(txtTitle, Gravity.CENTER, 0, 0);
        }
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Finishes the whole host activity instead of popping only this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.infoTv)
    public void infoTvBtn(View view) {
        // Like the next three rows: when logged in it opens the target screen, and otherwise it
        // opens the login screen.
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), MineInfoFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.resetPwdTv)
    public void resetPwdTvBtn(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), MineAmendPwdFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.blacklistTv)
    public void blacklistTvBtn(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), BlackListFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.feedbackTv)
    public void feedbackTvBtn(View view) {
        if (App.sPreferences.getLoginState()) {
            CommUtil.openSingleFragmentActivity(getActivity(), FeedBackFragment.class);
        } else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }
    }

    @OnClick(R.id.aboutTv)
    public void aboutTv(View view) {

        Bundle bundle = new Bundle();

        bundle.putString("title", "关于我们");
        // about can still be null here if the help response has not arrived or had no entry with
        // this name.
        bundle.putString("url", about);
        bundle.putString("type", "1");
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);
    }

    @OnClick(R.id.helpTv)
    public void helpTv(View view) {
        CommUtil.openSingleFragmentActivity(getActivity(), HelpListFragment.class);
    }

    @OnClick(R.id.agreementTv)
    public void agreementTv(View view) {

        Bundle bundle = new Bundle();

        bundle.putString("title", "用户协议");
        // agreement can be null for the same reasons as about.
        bundle.putString("url", agreement);
        bundle.putString("type", "1");
        CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);
    }

    @OnClick(R.id.newLayout)
    public void newLayout(View view) {
        // Repeats the initVersion check and also needs a download link; each of the three fallback
        // branches shows the same up-to-date toast.
        if (appVersion != null) {
            if (appVersion.getDownlink() != null && !App.sPreferences.getCheckVersion().equals(appVersion.getVersion())) {
                if (compareVersion(appVersion.getVersion(), App.sPreferences.getCheckVersion()) > 0) {
                    dialog = new TwoButtonDialog(getActivity(), "有新版可更新是否马上更新？", "去更新", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            ((SingleActivity) getActivity()).checkPermission(new SingleActivity.CheckPermListener() {
                                @Override
                                public void superPermission() {
                                    CommUtil.showUpdateApkVersionDialog(appVersion, getActivity());
                                }
                            }, R.string.sdcard, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }else {
                    ToastUtils.toast(getActivity(), "当前版本已为最新版本");
                }
            } else {
                ToastUtils.toast(getActivity(), "当前版本已为最新版本");
            }
        } else {
            ToastUtils.toast(getActivity(), "当前版本已为最新版本");
        }
    }

    @OnClick(R.id.cacheLayout)
    public void cacheLayout(View view) {
        // Compares the formatted size text; when it equals the zero-size string, only a toast is
        // shown and nothing is cleared.
        if (GlideCacheUtil.getInstance().getCacheSize(App.sContext).equals("0.0Byte")) {
            ToastUtils.toast(getActivity(), "已清除缓存...");
        } else {
            // The memory cache is cleared on the calling thread; the disk cache is cleared on a
            // new thread, which then posts the label refresh through handler.
            GlideCacheUtil.getInstance().clearImageMemoryCache(App.sContext);
            ToastUtils.toast(getActivity(), "正在清除缓存中...");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GlideCacheUtil.getInstance().clearImageDiskCache(App.sContext);

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            stringBuffer = new StringBuffer();
                            stringBuffer.append("当前缓存为");
                            stringBuffer.append(GlideCacheUtil.getInstance().getCacheSize(App.sContext));
                            cacheTv.setText(stringBuffer);
                        }
                    });
                }
            }).start();
            // The video directory under external storage is deleted on the calling thread,
            // possibly while the disk cache clear is still running.
            File dir = new File(Environment.getExternalStorageDirectory()
                    + File.separator
                    + "wancheleyuan/video/");
            if (dir.exists()) {
                deleteDir(dir);
            }
        }
    }

    /**
     * Recurses depth first, deleting the children before the directory; it returns false at the
     * first failure and leaves the remaining entries in place, while a plain file is just deleted.
     * The caller ignores the result.
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * Splits both strings on dots and compares the parts as longs, treating a missing part as 0;
     * the first unequal part decides the result of -1 or 1. For example, "2.0.1" against "2.0"
     * compares 1 with 0 in the third part and returns 1, while "1.2" against "1.2.0" returns 0.
     */
    private static int compareVersion(String a, String b) {
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? Long.parseLong(pa[i].trim()) : 0;
            long y = i < pb.length ? Long.parseLong(pb[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.outLoginTv)
    public void outLoginTv(View view) {
        // Opens the logout and login popup without checking the login state.
        showPop();
    }
}
