/*
 * Shows a paged list of gold-coin or points records in an XRecyclerView, under a header with the
 * running total and a link to the matching rules page. init reads ruleType from the arguments,
 * picks the list endpoint and starts two independent requests: initData for a page of records and
 * initUrlData for the help list that supplies the rule-page links. The first page response that
 * carries a list builds the adapter, header, loading listeners and tab listener in initView, and
 * later responses only refresh the adapter and header. The shared fields pageNo, ruleType, curType
 * and url steer every request, and switching tabs rewrites them before reloading from page 1.
 */
package com.tordemex.cld.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.adapter.BaseRecyclerAdapter;
import com.tordemex.cld.adapter.MineGoldAdapter;
import com.tordemex.cld.bean.GoldListObj;
import com.tordemex.cld.bean.GoldObj;
import com.tordemex.cld.bean.GoldObjResponse;
import com.tordemex.cld.bean.HelpObj;
import com.tordemex.cld.bean.HelpObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineGoldFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    XRecyclerView mRecyclerView;

    @BindView(R.id.selectLayout)
    RadioGroup selectLayout;

    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioTwo)
    RadioButton radioTwo;

    private MineGoldAdapter adapter;
    TextView coinTv,ruleTv;

    private GoldObj goldObj;
    private List<GoldListObj> listGold = new ArrayList<>();
    /**
     * 1 selects gold coins and any other value selects points; curType is set to the same value
     * wherever the tab changes.
     */
    private int ruleType=1;
    private int curType=1;
    private String url;
    private List<HelpObj> list = new ArrayList<>();


    /**
     * Filled by initUrlData from the help list and null until that response arrives, so until then
     * tapping the rules text does nothing.
     */
    private String urlIn,urlGold;
    private LinearLayout headerView,goldLabel;
    /**
     * 1-based index sent as PageIndex; page 1 replaces the list and any higher page is appended to
     * it.
     */
    private int pageNo = 1;


    /**
     * The type travels in the arguments Bundle rather than a field, so init can read it back from
     * getArguments.
     */
    public static MineGoldFragment newInstance(int ruleType) {
        Bundle args = new Bundle();
        args.putInt("ruleType", ruleType);
        MineGoldFragment fragment = new MineGoldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_comments, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {

        // Needs the arguments set by newInstance; getArguments returns null for a fragment created
        // any other way.
        ruleType = getArguments().getInt("ruleType");

        if (ruleType == 1) {
            url = ServiceHelper.PERSONAL_GOLDRULE;
        } else {
            url = ServiceHelper.PERSONAL_INTEGRALRULE;
        }

        radioOne.setText("金币");
        radioTwo.setText("积分");

        initData();

        initUrlData();
    }

    /**
     * Posts PageIndex and a fixed PageSize of 20 to the current url and merges the result into
     * listGold, which the adapter shares by reference.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("PageIndex", pageNo + "");
        params.put("PageSize", "20");

        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d("aaaaaG", response + url);

                GoldObjResponse res = JsonUtils.parseJsonStrToObject(response, GoldObjResponse.class);
                // An unparsable response, or one without data or without a list, changes no rows
                // and skips initView; if that happens on the first load, the adapter and header
                // are not created yet.
                if (res != null && res.getData() != null) {
                    goldObj = res.getData();
                    if (res.getData().getDataList() != null) {
                        if (res.getData().getDataList().size() > 0) {
                            // ruleType and curType normally move together, so this clear only runs
                            // when they differ, such as a first load with ruleType 2 while curType
                            // still holds its initial 1.
                            if (ruleType != curType) {
                                listGold.clear();
                            }

                            // For example, with 40 rows shown, a response for pageNo 3 appends its
                            // 20 rows to make 60, while a page-1 response throws the old rows away
                            // first.
                            if (pageNo == 1) {
                                listGold.clear();
                                listGold.addAll(res.getData().getDataList());
                                mRecyclerView.refreshComplete();
                            } else {
                                listGold.addAll(res.getData().getDataList());
                                mRecyclerView.loadMoreComplete();
                            }
                        } else {
                            // An empty page after the first means the end of the data, so further
                            // load-more is switched off; an empty first page empties the list
                            // and ends the refresh.
                            if (pageNo != 1) {
                                mRecyclerView.setNoMore(true);
                            } else {
                                listGold.clear();
                                mRecyclerView.refreshComplete();
                            }
                        }
                        // Runs for every page that carries a list, empty or not, so the header
                        // total is refreshed even when no rows come back.
                        initView();
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Uses the coinTv created in initView and the goldObj from the latest response; a missing
     * total is shown as "0".
     */
    private void initHeaderView() {
        if (ruleType == 1) {
            if (goldObj.getTotalGold() != null) {
                coinTv.setText(goldObj.getTotalGold());
            } else {
                coinTv.setText("0");
            }
        } else {
            if (goldObj.getTotalIntegral() != null) {
                coinTv.setText(goldObj.getTotalIntegral());
            } else {
                coinTv.setText("0");
            }
        }
    }

    /**
     * The null adapter marks the first call, which does the one-time setup; every later call only
     * notifies the adapter of the changed rows.
     */
    private void initView() {
        if (adapter == null) {
            adapter = new MineGoldAdapter(getActivity(), listGold);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLoadingMoreEnabled(true);

            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(22);
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

                @Override
                public void onRefresh() {
                    // Waits one second, then reloads page 1; refreshComplete runs as soon as the
                    // request is sent, and the response handler calls it again when the data
                    // arrives.
                    mRecyclerView.postDelayed(new Runnable() {
                        public void run() {
                            pageNo = 1;
                            initData();
                            mRecyclerView.refreshComplete();
                        }
                    }, 1000);
                }

                @Override
                public void onLoadMore() {
                    mRecyclerView.postDelayed(new Runnable() {
                        public void run() {
                            // pageNo advances before the request, so after page 2 has loaded this
                            // asks for page 3.
                            pageNo = pageNo + 1;
                            initData();
                            mRecyclerView.loadMoreComplete();
                        }
                    }, 2000);
                }
            });

            // When the fragment is detached, the header and tab setup is skipped; adapter is
            // already set, so later responses take the notify branch and this setup is not
            // retried.
            if (getActivity() == null) {
                return;
            }

            /**
             * 设置头部view
             */
            headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine_gold_header, null);

            goldLabel = (LinearLayout) headerView.findViewById(R.id.goldLabel);

            adapter.addHeaderView(headerView);

            coinTv = (TextView) headerView.findViewById(R.id.coinTv);
            ruleTv = (TextView) headerView.findViewById(R.id.ruleTv);

            ruleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    /**
                     * 首先判断列表类型
                     */
                    if(ruleType==1){
                        // The gold link is passed under the key "isAct" and the points link under
                        // "type"; each opens only after initUrlData has found its link.
                        if (urlGold != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("isAct", "type");
                            bundle.putString("title", "金币规则");
                            bundle.putString("url", urlGold);
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);
                        }
                    }else {
                        if (urlIn != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "type");
                            bundle.putString("title", "积分规则");
                            bundle.putString("url", urlIn);
                            CommUtil.openSingleFragmentActivityByBundle(getActivity(), WebUrlFragment.class, bundle);
                        }
                    }
                }
            });

            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object data) {
                }
            });

            // Runs last because initHead styles coinTv, ruleTv, goldLabel and the adapter, which
            // all exist only from here on.
            initRadi();
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs on every response so the total matches the latest page data.
        initHeaderView();
    }

    /**
     * The listener is registered before the initHead call at the end, so a setChecked there that
     * changes the checked button also fires it.
     */
    private void initRadi() {
        selectLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioOne:
                        // Switching tabs swaps the endpoint and starts again from page 1.
                        ruleType = 1;
                        curType = 1;
                        pageNo = 1;
                        // initHead restyles the header for the new tab, and initData comes last so
                        // the request already uses the new url and page 1.
                        initHead();
                        url = ServiceHelper.PERSONAL_GOLDRULE;
                        initData();
                        break;
                    case R.id.radioTwo:
                        ruleType = 2;
                        curType = 2;
                        pageNo = 1;
                        initHead();
                        url = ServiceHelper.PERSONAL_INTEGRALRULE;
                        initData();
                        break;
                }
            }
        });

        initHead();
    }

    /**
     * Styles the header and the adapter for the current type: icon, text colour, label visibility
     * and the rules text.
     */
    private void initHead() {
        Drawable one = getResources().getDrawable(R.drawable.ic_mine_gold_coin);
        // setCompoundDrawables draws nothing without bounds, so each icon is sized to its minimum
        // width and height.
        one.setBounds(0, 0, one.getMinimumWidth(), one.getMinimumHeight());

        Drawable two = getResources().getDrawable(R.drawable.ic_mine_gold_inter);
        two.setBounds(0, 0, two.getMinimumWidth(), two.getMinimumHeight());

        if (ruleType == 1) {
            radioOne.setChecked(true);
            adapter.setTypeLayout(false);
            coinTv.setCompoundDrawables(one, null, null, null);
            goldLabel.setVisibility(View.VISIBLE);
            coinTv.setTextColor(getResources().getColor(R.color.coin_text_color));
            ruleTv.setText("金币规则");
        } else {
            // Any type other than 1 is normalised here to 2 in both fields.
            ruleType = 2;
            curType = 2;
            adapter.setTypeLayout(true);
            coinTv.setCompoundDrawables(two, null, null, null);
            coinTv.setTextColor(getResources().getColor(R.color.main_title_bg_color));
            goldLabel.setVisibility(View.GONE);
            ruleTv.setText("积分规则");
            radioTwo.setChecked(true);
        }
    }

    /**
     * Fetches the help list and keeps the link of each entry named after one of the two rules
     * pages; if a name appears twice, the later entry's link wins.
     */
    private void initUrlData() {
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_HELPLIST, new UrlCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d("aaaa", "help" + response);
                HelpObjResponse res = JsonUtils.parseJsonStrToObject(response, HelpObjResponse.class);
                if (res != null) {
                    // Results are appended and the list is never cleared, so the scan below covers
                    // everything received so far.
                    list.addAll(res.getData());

                    for (int i = 0; i < list.size(); i++) {
                        if(list.get(i).getName().equals("金币规则")){
                            urlGold=list.get(i).getPiclinking();
                        }
                        if(list.get(i).getName().equals("积分规则")){
                            urlIn=list.get(i).getPiclinking();
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Wired to the back button by the generated binding class, which calls this method on click.
     */
    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        getActivity().finish();
    }
}
