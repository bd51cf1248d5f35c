/*
 * Drives a two-section screen of circles: the row at position 0 shows car-series circles from
 * listCar, and every other row shows region circles from listCity. Each section sits in a nested
 * MyListView fed by CarCricleListAdapter. Tapping an entry opens a detail fragment with its id and
 * name, and an empty section offers a link to a fragment for finding circles. The more button
 * raises that section's page counter and posts a request, and the response is appended to the
 * matching list before the whole adapter is refreshed. changeData swaps both lists and counters
 * from outside, and click handlers read the fields at click time, so they see the lists set last.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.CarSquareObj;
import com.tordemex.cld.bean.CarSquareObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.fragment.CarCricleDetailFragment;
import com.tordemex.cld.ui.fragment.CityCricleDetailFragment;
import com.tordemex.cld.ui.fragment.CityCricleFragment;
import com.tordemex.cld.ui.fragment.CityOrCityCricleFragment;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarSquareAdapter extends BaseRecyclerAdapter<String> {
    private Context context;
    /**
     * Held by reference: later pages are added into these same list objects with addAll, so the
     * caller's lists grow too; a page-1 response clears them first.
     */
    private List<CarSquareObj> listCar,listCity;
    private List<String> datas;
    public CarSquareAdapter(Context context, List<String> datas,List<CarSquareObj> listCar,List<CarSquareObj> listCity) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
        this.listCar=listCar;
        this.listCity=listCity;
    }

    /**
     * Last page requested for each section, starting at 1. The more handlers compare these with
     * the list size on the basis of five entries per page.
     */
    private int pageNoCar=1,pageNoCity=1;


    /**
     * Replaces both lists and both counters in one step and redraws. The page numbers passed
     * should match how many pages each list already holds, or the five-per-page test in the more
     * handlers misjudges whether another page exists.
     */
    public void changeData(List<CarSquareObj> listCar,List<CarSquareObj> listCity,int pageNoCar,int pageNoCity)
    {
        this.listCar=listCar;
        this.listCity=listCity;
        this.pageNoCar=pageNoCar;
        this.pageNoCity=pageNoCity;
        this.notifyDataSetChanged();
    }
    /**
     * Caches the views of one section row from fragment_car_square_item: a title, a nested list,
     * an empty-state block and a more block.
     */
    class VHItem extends BaseRecyclerAdapter<String>.Holder {
        MyListView itemList;
        TextView itemTitle,itemEmpty,itemMore;
        LinearLayout itemEmptyLayout,itemMoreLayout;
        TextView itemLabel;

        public VHItem(View convertView) {
            super(convertView);
            itemEmptyLayout = (LinearLayout) convertView.findViewById(R.id.itemEmptyLayout);
            itemLabel = (TextView) convertView.findViewById(R.id.itemLabel);
            itemEmpty = (TextView) convertView.findViewById(R.id.itemEmpty);
            itemMore = (TextView) convertView.findViewById(R.id.itemMore);
            itemMoreLayout = (LinearLayout) convertView.findViewById(R.id.itemMoreLayout);
            itemList = (MyListView) convertView.findViewById(R.id.itemList);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_square_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, final int RealPosition, String vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            // Position 0 is the car-series section. Any other position renders the region section,
            // so every row after the first shows the same listCity data.
            if(RealPosition==0)
            {
                viewHolder.itemTitle.setText("车系");
                // A new inner adapter is built on every bind, so the nested list always reflects
                // the listCar object held at bind time.
                viewHolder.itemList.setAdapter(new CarCricleListAdapter(context,listCar));
                viewHolder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",listCar.get(position).getId());
                        bundle.putString("name",listCar.get(position).getName());
                        CommUtil.openSingleFragmentActivityByBundle(context, CarCricleDetailFragment.class, bundle);
                    }
                });
                // The empty block and the more block exclude each other: an empty list shows the
                // prompt, and a non-empty one shows the more button.
                if(listCar.size()==0)
                {
                    viewHolder.itemEmptyLayout.setVisibility(View.VISIBLE);
                    viewHolder.itemEmpty.setText(Html.fromHtml("快去寻找属于你的<font color='##5395fe'>圈子 </font>吧 "));
                    viewHolder.itemEmpty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            // The fragment opened here gets type "1" for car series; the region
                            // branch below sends type "2" to a different fragment.
                            bundle.putString("title","车系圈");
                            bundle.putString("type","1");
                            CommUtil.openSingleFragmentActivityByBundle(context,CityOrCityCricleFragment.class,bundle);
                        }
                    });
                }
                else
                    viewHolder.itemEmptyLayout.setVisibility(View.GONE);
                if(listCar.size()>=1)
                {
                    viewHolder.itemMoreLayout.setVisibility(View.VISIBLE);
                    viewHolder.itemMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Another page is requested only if the last one came back full. On
                            // page 1 a list of 5 passes (5 >= 5) and page 2 is fetched; if page 2
                            // adds 3, the size 8 is below 10, so the next tap shows the no-more
                            // text instead.
                            if(listCar.size()>=pageNoCar*5)
                            {
                                // The counter is raised before the call because initTwoData reads
                                // pageNoCar to build the PageIndex parameter.
                                pageNoCar++;
                                initTwoData();
                            }
                            else
                            {
                                // Only the label changes and the listener stays attached, so later
                                // taps repeat the same size check.
                                viewHolder.itemMore.setText("没有更多了");
                            }
                        }
                    });
                }
                else
                    viewHolder.itemMoreLayout.setVisibility(View.GONE);
            }
            else
            {
                // Mirror of the car-series branch, using listCity, pageNoCity, initThreeData and
                // the region fragments.
                viewHolder.itemTitle.setText("地区");
                viewHolder.itemList.setAdapter(new CarCricleListAdapter(context,listCity));
                viewHolder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle=new Bundle();
                        bundle.putString("id",listCity.get(position).getId());
                        bundle.putString("name",listCity.get(position).getName());
                        CommUtil.openSingleFragmentActivityByBundle(context, CityCricleDetailFragment.class, bundle);
                    }
                });
                if(listCity.size()==0)
                {
                    viewHolder.itemEmptyLayout.setVisibility(View.VISIBLE);
                    viewHolder.itemEmpty.setText(Html.fromHtml("快去寻找属于你的<font color='##5395fe'>圈子 </font>吧 "));
                    viewHolder.itemEmpty.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle=new Bundle();
                            bundle.putString("title","城市圈");
                            bundle.putString("type","2");
                            CommUtil.openSingleFragmentActivityByBundle(context,CityCricleFragment.class,bundle);
                        }
                    });
                }
                else
                    viewHolder.itemEmptyLayout.setVisibility(View.GONE);
                if(listCity.size()>=1)
                {
                    viewHolder.itemMoreLayout.setVisibility(View.VISIBLE);
                    viewHolder.itemMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same five-per-page test as the car section, made against the region
                            // counter.
                            if(listCity.size()>=pageNoCity*5)
                            {
                                pageNoCity++;
                                initThreeData();
                            }
                            else
                            {
                                viewHolder.itemMore.setText("没有更多了");
                            }
                        }
                    });
                }
                else
                    viewHolder.itemMoreLayout.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Fetches one page of car-series circles (LId 2) for pageNoCar and appends it to listCar. Page
     * 1 replaces the list instead. onError lowers the already raised counter again, so a failed
     * request leaves the list as it is and the same page can be asked for again.
     */
    private void initTwoData() {
        Map<String, String> params = new HashMap<>();
        params.put("LId","2");
        params.put("PageIndex",pageNoCar+"");
        // The request runs asynchronously, and the response handler reads the pageNoCar field
        // rather than the value that was sent, so taps made before it returns change what it sees.
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CARSQUARE,params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                pageNoCar--;
            }
            @Override
            public void onResponse(String response) {
                Log.d("aaaaa", "onResponseL :"+response);
                CarSquareObjResponse res= JsonUtils.parseJsonStrToObject(response,CarSquareObjResponse.class);
                // A null data field leaves listCar unchanged but keeps the raised counter. For
                // example, with 5 entries and pageNoCar now 2, the next tap tests 5 >= 10, fails,
                // and shows the no-more text.
                if(res.getData()!=null)
                {
                    if(pageNoCar==1)
                    {
                        listCar.clear();
                    }
                    listCar.addAll(res.getData());
                    // Refreshing the whole adapter rebinds both sections, which rebuilds the
                    // nested adapters from the grown lists.
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Region counterpart of initTwoData with LId 3: it posts pageNoCity, lowers the counter again
     * on error, replaces listCity on page 1 and appends otherwise.
     */
    private void initThreeData() {
        Map<String, String> params = new HashMap<>();
        params.put("LId","3");
        params.put("PageIndex",pageNoCity+"");
        ServiceHelper.postUrl(ServiceHelper.PLAYRIM_CARSQUARE,params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
                pageNoCity--;
            }
            @Override
            public void onResponse(String response) {
                Log.d("aaaaa", "onResponseL :"+response);
                CarSquareObjResponse res= JsonUtils.parseJsonStrToObject(response,CarSquareObjResponse.class);
                if(res.getData()!=null)
                {
                    if(pageNoCity==1)
                    {
                        listCity.clear();
                    }
                    listCity.addAll(res.getData());
                    notifyDataSetChanged();
                }

            }
        });
    }
}
