/*
 * Drives a settings screen: it shows the image cache size and installed version, asks the server
 * for a newer version and for help entries, and routes each row to another screen. Rows that need
 * an account go to login when the stored login state is false. Otherwise they open their screen
 * either in a single-fragment activity or by posting a StartBrotherEvent on the default EventBus.
 * Some fields are filled by async replies and later read by click handlers: appVersion and the
 * about and agreement links. Those handlers see null until the replies arrive. A logout popup
 * clears stored login data and hides the logout row.
 */
package com.tordemex.cld.ui.fragment;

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
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.GlideCacheUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PostActFragment extends BaseFragment {
    @BindView(R.id.txtTitle)
    TextView txtTitle;//标题
    @BindView(R.id.outLoginTv)
    TextView outLoginTv;
    private PopupWindow popWindow;//登录状态 pop
    private TextView outTv;
    private ImageButton closeBtn;
    private TextView loginTv;

    @BindView(R.id.cacheTv)
    TextView cacheTv;//缓存
    @BindView(R.id.versionTv)
    TextView versionTv;//版本号

    /**
     * Created with the fragment, so it posts to that thread's looper. cacheLayout uses it to come
     * back from its worker thread and update cacheTv.
     */
    private Handler handler = new Handler();
    /**
     * Rebuilt each time the cache text is shown. It holds the prefix followed by the size string
     * from GlideCacheUtil.
     */
    private StringBuffer stringBuffer;
    private TwoButtonDialog dialog;

    private String about;
    private String agreement;
    private List<HelpObj> list=new ArrayList<>();
    /**
     * Set only when the server names an Android version different from the installed one.
     * newLayout treats null as up to date.
     */
    private AppVersionObject appVersion;//新版本数据


    public static PostActFragment newInstance() {
        Bundle args = new Bundle();

        PostActFragment fragment = new PostActFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_act, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }


    private void init(View view) {
        stringBuffer = new StringBuffer();
        stringBuffer.append("当前缓存为");
        stringBuffer.append(GlideCacheUtil.getInstance().getCacheSize(App.sContext));
        cacheTv.setText(stringBuffer);
        // The logout row is shown only for a logged-in user. The popup hides it again after
        // logging out.
        if (App.sPreferences.getLoginState()) {
            outLoginTv.setVisibility(View.VISIBLE);
        } else {
            outLoginTv.setVisibility(View.GONE);
        }
        versionTv.setText("当前版本为" + App.sPreferences.getCheckVersion());
        /**获取最新版本**/
        initVersion();
        // The version and help requests start together, and their replies may come in either
        // order; neither depends on the other.
        initData();

    }
    private void initVersion() {
        ServiceHelper.postUrl(ServiceHelper.GET_APP_EDITION, new UrlCallBack() {
            // Errors are ignored here: versionTv keeps the installed version and appVersion stays
            // null.
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // The body is read from the "Data" key before parsing; the version text changes
                // only when the reply names an Android version other than the installed one.
                AppVersionObjResponse res = JsonUtils.parseJsonStrToObject(JsonUtils.getJsonSubStringByKey(response, "Data"), AppVersionObjResponse.class);
                Log.d("aaaa","版本"+res);
                if (res != null && res.getAndroidApp() != null && res.getAndroidApp().getVersion()!=null
                        && !res.getAndroidApp().getVersion().equals(App.sPreferences.getCheckVersion())) {
                    appVersion=res.getAndroidApp();
                    versionTv.setText("新版本为"+appVersion.getVersion());
                }
            }
        });


    }
    /**帮助请求数据**/
    private void initData() {
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_HELPLIST,new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaa","help"+response);
                HelpObjResponse res= JsonUtils.parseJsonStrToObject(response,HelpObjResponse.class);
                if (res != null) {
                    // Appended without clearing, so a recreated view adds the reply again. The
                    // loop below still finds the right entries.
                    list.addAll(res.getData());

                    // Picks the links of the entries named for about-us and the user agreement by
                    // exact name. If a name occurs more than once the last match wins, and if none
                    // matches the field stays null.
                    for (int i = 0; i < list.size(); i++) {
                        if(list.get(i).getName().equals("关于我们")){
                            about= list.get(i).getPiclinking();
                        }
                        if(list.get(i).getName().equals("用户协议")){
                            agreement= list.get(i).getPiclinking();
                        }

                    }

                }
            }
        });


    }

    @OnClick(R.id.btnBackBtn)
    public void btnBackBtn(View v) {
        _mActivity.onBackPressedSupport();
    }

    /**
     * 修改个人资料
     */
    @OnClick(R.id.infoTvBtn)
    public void infoTvBtn(View v) {
        // Each account row checks the login flag at click time, so a logout in this screen takes
        // effect at once.
        if(App.sPreferences.getLoginState()){
            CommUtil.openSingleFragmentActivity(getActivity(), MineInfoFragment.class);
        }else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }

    /**
     * 修改密码
     */
    @OnClick(R.id.resetPwdTvBtn)
    public void resetPwdTvBtn(View v) {
        if(App.sPreferences.getLoginState()){
            // The fragment is handed off through EventBus. Starting it is left to whichever
            // subscriber handles StartBrotherEvent.
            EventBus.getDefault().post(new StartBrotherEvent(MineAmendPwdFragment.newInstance()));
        }else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }

    }

    /**
     * 黑名单
     */
    @OnClick(R.id.blacklistTvBtn)
    public void blacklistTvBtn(View v) {
        if(App.sPreferences.getLoginState()){
            EventBus.getDefault().post(new StartBrotherEvent(BlackListFragment.newInstance()));
        }else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }


    }

    /**
     * 意见反馈
     */
    @OnClick(R.id.feedbackTvBtn)
    public void feedbackTvBtn(View v) {
        if(App.sPreferences.getLoginState()){
            EventBus.getDefault().post(new StartBrotherEvent(FeedBackFragment.newInstance()));
        }else {
            CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);
        }


    }

    /**
     * 关于我们
     */
    @OnClick(R.id.aboutTv)
    public void aboutTv(View v) {

        // about holds whatever initData found. Before its reply arrives, or when no entry matched,
        // it is passed as null.
        EventBus.getDefault().post(new StartBrotherEvent(WebUrlFragment.newInstance("关于我们",about)));
    }

    /**
     * 帮助
     */
    @OnClick(R.id.helpTv)
    public void helpTv(View v) {
        EventBus.getDefault().post(new StartBrotherEvent(HelpListFragment.newInstance()));
    }

    /***用户协议***/
    @OnClick(R.id.agreementTv)
    public void agreementTv(View v) {
        EventBus.getDefault().post(new StartBrotherEvent(WebUrlFragment.newInstance("用户协议",agreement)));
    }

    @OnClick(R.id.newLayout)
    public void newLayout(View v) {
        // No dialog is shown unless the version check found a newer release with a download link.
        // Otherwise a toast says the installed version is the newest.
        if(appVersion==null||appVersion.getDownlink()==null){
            ToastUtils.toast(getActivity(),"当前版本已为最新版本");
            return;
        }
        dialog = new TwoButtonDialog(getActivity(), "有新版可更新是否马上更新？", "去更新", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then appVersion is handed to CommUtil for the
                // update flow.
                dialog.dismiss();
                CommUtil.showUpdateApkVersionDialog(appVersion,getActivity());
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 清除缓存
     */
    @OnClick(R.id.cacheLayout)
    public void cacheLayout(View v) {
        // The size string "0.0Byte" is taken as an empty cache, and only a toast is shown.
        if(GlideCacheUtil.getInstance().getCacheSize(App.sContext).equals("0.0Byte")){
            ToastUtils.toast(getActivity(),"已清除缓存...");
        }else {
            // The memory cache is cleared here on the click thread and the disk cache on a worker
            // thread. When the worker finishes, the handler re-reads the size and updates cacheTv
            // on the fragment's thread.
            GlideCacheUtil.getInstance().clearImageMemoryCache(App.sContext);
            ToastUtils.toast(getActivity(),"正在清除缓存中...");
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
            // The video folder is removed right after the worker starts, without waiting for it,
            // and only if it exists.
            File file=new File(Environment.getExternalStorageDirectory()+ File.separator+"cars-play/video/");
            if(file.exists()){
                deleteDir(file);
            }
        }

    }

    //递归删除缓存文件夹里的所有文件
    private boolean deleteDir(File dir) {
        // Deletes depth first, so each child goes before its parent. The first failed deletion
        // stops the walk and returns false, leaving the rest in place. A plain file skips the loop
        // and is deleted directly.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
    @Override
    public void onPause() {
        super.onPause();
    }


    @OnClick(R.id.outLoginTv)
    public void outLoginTv(View v) {
        showPop();

    }

    /**
     * 显示选择登录状态
     */
    private void showPop() {
        // The popup and its listeners are built once, on first use. Later clicks just show the
        // same window again.
        if (popWindow == null) {
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_setting_login, null);
            popWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            outTv = (TextView) contentview.findViewById(R.id.outTv);
            loginTv = (TextView) contentview.findViewById(R.id.loginTv);
            closeBtn = (ImageButton) contentview.findViewById(R.id.closeBtn);
            /***设置pop能点击***/
            popWindow.setFocusable(true);
            // Made focusable so it takes input while shown, then displayed full size at the centre
            // of the window that holds txtTitle.
            popWindow.showAtLocation(txtTitle, Gravity.CENTER, 0, 0);
            outTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout clears the login flag, phone and password in preferences and hides
                    // the logout row. The popup stays built for the next show.
                    popWindow.dismiss();
                    App.sPreferences.setLoginState(false);
                    App.sPreferences.setPhone(null);
                    App.sPreferences.setPsw(null);
                    outLoginTv.setVisibility(View.GONE);
                    ToastUtils.toast(getActivity(),"已退出登录！");
                }
            });
            loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    CommUtil.openSingleFragmentActivity(getActivity(), LoginFragment.class);

                }
            });
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();

                }
            });
        } else {
            popWindow.showAtLocation(txtTitle, Gravity.CENTER, 0, 0);
        }

    }
}
