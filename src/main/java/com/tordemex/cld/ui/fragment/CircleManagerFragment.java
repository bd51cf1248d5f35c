/*
 * Manages the user's interest subscriptions. It fetches all interests, places followed or
 * mandatory ones in `titles` and the rest in `others`, and shows both in a three-column grid whose
 * adapter is given an ItemTouchHelper attached to the same RecyclerView. Clicks in either section
 * post a change request for that interest's id. While the view exists the window resizes for the
 * soft keyboard; the mode is set back to pan when the view is destroyed. Back posts a
 * TitleEvent(true) before popping.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.CircleManagerAdapter;
import com.tordemex.cld.bean.PlayCarNavObj;
import com.tordemex.cld.bean.PlayCarNavObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.event.TitleEvent;
import com.tordemex.cld.ui.help.ItemCricleHelperCallback;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class CircleManagerFragment extends SupportFragment {
    @BindView(R.id.mRec)
    RecyclerView mRec;
    /**
     * Recreated by every initView call, and read by the span lookup to size each row.
     */
    CircleManagerAdapter adapter;//订阅管理适配器
    /**
     * Interests shown in the user's own section: those that are followed or marked mandatory.
     */
    private ArrayList<PlayCarNavObj> titles=new ArrayList<>();
    private ArrayList<PlayCarNavObj> others=new ArrayList<>();
    private int type=0;
    /**
     * Stores the position in the arguments under "type".
     */
    public static CircleManagerFragment newInstance(int position){
        Bundle bundle=new Bundle();
        bundle.putInt("type",position);
        CircleManagerFragment fragment=new CircleManagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cricle, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }
    private void init(View view){
        initData();
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
    private void initData(){
        // Sent with no parameters.
        Map<String,String> params=new HashMap<>();
        ServiceHelper.postUrl(ServiceHelper.GET_INTEREST_MANAGE, params, new UrlCallBack() {
            @Override
            public void onResponse(String data) {
                PlayCarNavObjResponse cResponse=JsonUtils.parseJsonStrToObject(data,PlayCarNavObjResponse.class);
                // Both lists are cleared before they are refilled, so a repeated response does not
                // duplicate entries.
                titles.clear();
                others.clear();
                for(int i=0;i<cResponse.getData().size();i++){
                    PlayCarNavObj circleNavObj = cResponse.getData().get(i);
                    // Either flag is enough; an interest that is not followed but is mandatory
                    // still goes to `titles`.
                    if(circleNavObj.isFollow() || circleNavObj.isIfMust()){
                        titles.add(circleNavObj);
                    }else{
                        others.add(circleNavObj);
                    }
                }
                // Each successful response builds a new layout manager, touch helper and adapter.
                initView();
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
    private void initView(){
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mRec.setLayoutManager(manager);
        // 设置条目占据的空间
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // This local `type` hides the field of the same name, and the adapter must already
                // be assigned when the grid first asks for span sizes.
                int type = adapter.getItemViewType(position);
                // 类型为1或3的条目占1格，其余条目占满一行（3格）
                return type == 1
                        || type == 3 ? 1 : 3;
            }
        });
        // The same helper is attached to mRec and handed to the adapter, so the adapter and the
        // list share one drag-and-swipe controller.
        ItemCricleHelperCallback callback = new ItemCricleHelperCallback();
        // 注册框架，并且关联mRec
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(mRec);

        adapter = new CircleManagerAdapter(getActivity(), helper, titles, others);
        mRec.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new CircleManagerAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClickMyItems(View v, String position) {
                // Clicks in the user's section send operation "2" and clicks in the other section
                // send "1", with the clicked item's id string.
                changeInterest(position,"2");
            }

            @Override
            public void onItemClickOtherItems(View v, String position) {
                changeInterest(position,"1");
            }
        });
    }
    private void changeInterest(String id,final String OperationType){
        Map<String,String> params=new HashMap<>();
        params.put("InterestId",id);
        params.put("OperationType",OperationType);
        ServiceHelper.postUrl(ServiceHelper.INTERE_STSETTING, params, new UrlCallBack() {
            @Override
            public void onResponse(String data) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(data, StatueObjResponse.class);
                // A reply counts as success only when it has data and its status flag is true;
                // anything else shows the failure toast. No branch changes the local lists.
                if (res.getData() != null && res.getData().isStatue()) {
                    if(OperationType.equals("1")){
                    }
                } else {
                    ToastUtils.toast(getActivity(),"关注失败");
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view){
        // The event is posted before navigating back, so listeners get it while this fragment is
        // still on the stack.
        EventBus.getDefault().post(new TitleEvent(true));
        _mActivity.onBackPressedSupport();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Switches the window back to pan mode, undoing the resize mode set in init.
        _mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }
}
