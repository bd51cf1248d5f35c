package com.tordemex.cld.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.ui.fragment.MainFragment;
import com.umeng.socialize.UMShareAPI;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 启动页面：装载首页 MainFragment（首页、玩车圈、微热点、我的），
 * MainFragment 收到 StartBrotherEvent 时把页面压入这里的栈
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_container);
        setContentView(container);
        App.activityList.add(this);
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance(null));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        App.activityList.remove(this);
        super.onDestroy();
    }
}
