package com.tordemex.cld.ui.activity;

import com.tordemex.cld.ui.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 启动页面：装载首页 MainFragment（首页、玩车圈、微热点、我的），
 * MainFragment 收到 StartBrotherEvent 时把页面压入这里的栈。容器、activityList 登记和
 * 微信回调与 SingleActivity 相同
 */
public class MainActivity extends SingleActivity {

    /**
     * Always starts on MainFragment with no arguments, rather than reading a fragment class name
     * from the Intent.
     */
    @Override
    protected SupportFragment newRootFragment() {
        return MainFragment.newInstance(null);
    }
}
