/*
 * Feeds a grid of menu entries from a list of MineGridObj to an AdapterView through BaseAdapter.
 * getView reuses row views through a tagged ViewHolder, gives each position its icon from a fixed
 * resource array, and decides per entry whether to show a numeric badge, a dot-style marker, or
 * neither.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.MineGridObj;
import com.tordemex.cld.ui.view.BadgeView;

import java.util.List;

public class MineGridAdapter extends BaseAdapter{

    private List<MineGridObj> datas;

    /**
     * Icons are matched by position, so entry i in datas uses imgs[i]. The list order must
     * therefore follow this order and hold at most six entries.
     */
    private int[]imgs ={R.drawable.ic_mine_comment,R.drawable.ic_mine_letter,
            R.drawable.ic_mine_sys_msg,R.drawable.ic_mine_shop,R.drawable.ic_mine_dynamic,
            R.drawable.ic_mine_msg};

    private Context context;
    public MineGridAdapter(Context context, List<MineGridObj> datas){
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MineGridObj getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its views cached in the tag only when no recycled view is
        // given; otherwise the cached holder is reused.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.fragment_mine_grid_item,null);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) view.findViewById(R.id.itemIcon);
            viewHolder.itemTitle = (TextView) view.findViewById(R.id.itemTitle);
            viewHolder.itemNum = (BadgeView) view.findViewById(R.id.itemNum);
            viewHolder.itemDy = (TextView) view.findViewById(R.id.itemDy);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        MineGridObj vo = datas.get(position);
        // The icon is chosen by position, not by any field of vo.
        viewHolder.itemIcon.setImageResource(imgs[position]);
        viewHolder.itemTitle.setText(vo.getTitle());
        if (vo.isShow()){
            // Entries whose title contains "动态" show the itemDy marker in place of a count.
            if (vo.getTitle().contains("动态")){
                viewHolder.itemDy.setVisibility(View.VISIBLE);
                viewHolder.itemNum.setVisibility(View.GONE);
            }else {
                viewHolder.itemDy.setVisibility(View.INVISIBLE);
                viewHolder.itemNum.setVisibility(View.GONE);
                // "0" keeps the badge hidden, and counts above 99 are capped, for example "150"
                // becomes "99+" and "42" stays "42". getNum must hold a numeric string for
                // Integer.valueOf.
                if (!vo.getNum().equals("0")){
                    if (Integer.valueOf(vo.getNum()) > 99){
                        viewHolder.itemNum.setText("99+");
                    }else{
                        viewHolder.itemNum.setText(vo.getNum());
                    }
                    viewHolder.itemNum.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // When isShow is false, both the badge and the marker are hidden.
            viewHolder.itemNum.setVisibility(View.GONE);
            viewHolder.itemDy.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    class ViewHolder{
        ImageView itemIcon;
        BadgeView itemNum;
        TextView itemTitle,itemDy;
    }
}
