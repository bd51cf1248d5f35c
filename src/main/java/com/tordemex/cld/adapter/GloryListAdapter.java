/*
 * Shows a post's honor records in a list through BaseAdapter, with two row layouts picked per item
 * by its showType. getItemViewType makes the choice and getView acts on it. Items with showType
 * "1" fill the first layout with the honor name and the gold and integral rewards. All other items
 * fill the second layout, which puts a fixed label before the honor name, adds a reason line when
 * one exists and shows the same rewards.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.HonorItem;
import com.tordemex.cld.utils.StringUtil;

import java.util.List;

public class GloryListAdapter extends BaseAdapter {
    private List<HonorItem> datas;
    private Context context;
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;

    public GloryListAdapter(Context ctx, List<HonorItem> datas) {
        this.datas = datas;
        this.context = ctx;
    }

    @Override
    public int getItemViewType(int position) {

        // showType must be non-null because equals is called on it. "1" gives TYPEONE, and any
        // other value, including "01", gives TYPETWO.
        return datas.get(position).getShowType().equals("1") ? TYPEONE: TYPETWO ;

    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HonorItem getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // v starts as null rather than the passed-in view, so each call inflates and tags a fresh
        // row.
        View v= null;


        if (getItemViewType(i) == TYPEONE) {
            ViewHolder viewHolder = null;
            if (null == v) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.fragment_artcle_glory_item ,null);
                viewHolder = new ViewHolder();
                // itemLabel is looked up but this layout's binding below never writes to it.
                viewHolder.itemLabel = (TextView) v.findViewById(R.id.itemLabel);
                viewHolder.itemGlory = (TextView) v.findViewById(R.id.itemGlory);
                viewHolder.itemCoin = (TextView) v.findViewById(R.id.itemCoin);
                viewHolder.itemInter = (TextView) v.findViewById(R.id.itemInter);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }
            HonorItem vo = datas.get(i);
            if(vo.getHonorName() != null){
                viewHolder.itemGlory.setText(vo.getHonorName());
            }

            if(vo.getGetGold() != null){
                // Rewards are shown with a leading plus sign, so a gold value of 5 displays as +5.
                // A null value leaves the layout's own text.
                viewHolder.itemCoin.setText("+" +vo.getGetGold());
            }
            if(vo.getGetIntegral() != null){
                viewHolder.itemInter.setText("+" +vo.getGetIntegral());
            }

        }else{
            ViewTwoHolder viewtwoHolder = null;
            if (null == v) {
                v = LayoutInflater.from(context).inflate(
                        R.layout.fragment_artcle_glory_item_two ,null);
                viewtwoHolder = new ViewTwoHolder();
                viewtwoHolder.itemLabel = (TextView) v.findViewById(R.id.itemLabel);
                viewtwoHolder.itemGlory = (TextView) v.findViewById(R.id.itemGlory);
                viewtwoHolder.itemCoin = (TextView) v.findViewById(R.id.itemCoin);
                viewtwoHolder.itemInter = (TextView) v.findViewById(R.id.itemInter);
                v.setTag(viewtwoHolder);
            } else {
                viewtwoHolder = (ViewTwoHolder) v.getTag();
            }
            HonorItem vo = datas.get(i);
            if(vo.getHonorName() != null){
                // The honor name follows a fixed label text in this layout.
                viewtwoHolder.itemLabel.setText("此贴被设为"+vo.getHonorName());
            }
            // The reason line appears only when the reason is non-null and StringUtil.isBlankEmpty
            // reports false; otherwise itemGlory is hidden. This layout uses itemGlory for the
            // reason, not the honor name.
            if(vo.getReason() !=null && !StringUtil.isBlankEmpty(vo.getReason())){
                viewtwoHolder.itemGlory.setVisibility(View.VISIBLE);
                viewtwoHolder.itemGlory.setText("理由："+vo.getReason());
            }else{
                viewtwoHolder.itemGlory.setVisibility(View.GONE);
            }
            if(vo.getGetGold() != null){
                viewtwoHolder.itemCoin.setText("+" +vo.getGetGold());
            }
            if(vo.getGetIntegral() != null){
                viewtwoHolder.itemInter.setText("+" +vo.getGetIntegral());
            }
        }

        return v;
    }

    /**
     * The two holder classes have identical fields but are tagged onto different layouts.
     */
    class ViewHolder {
        TextView itemLabel, itemGlory, itemCoin,itemInter;
    }
    class ViewTwoHolder {
        TextView itemLabel, itemGlory, itemCoin,itemInter;
    }
}
