/*
 * Shows reward totals in a RecyclerView on top of BaseRecyclerAdapter, where each item is the text
 * of one count. onBind chooses the icon and unit suffix from the row position, not from the data.
 * Positions 0 to 3 map to flower, heart, car and villa, and the item string goes into itemTitle
 * for every row. The holder looks up the icon and the two text views once per inflated row.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordemex.cld.R;

import java.util.List;

public class MineDetailRewardAdapter extends BaseRecyclerAdapter<String> {
    private List<String> datas;
    private Context context;

    public MineDetailRewardAdapter(Context context, List<String> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_de_reward_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final String vo) {
        if(holder instanceof VHItem){
            VHItem viewHolder=(VHItem)holder;

            // The list order must therefore be flower, heart, car, villa. For example, data
            // "2","0","1","0" show row 0 as "2" with the flower icon and the suffix "朵花".
            // Positions above 3 match no case and keep whatever icon and suffix the reused holder
            // had.
            switch (RealPosition){
                case 0:
                    viewHolder.itemIcon.setImageResource(R.drawable.ic_art_flower);
                    viewHolder.itemTitleTwo.setText("朵花");
                    break;
                case 1:
                    viewHolder.itemIcon.setImageResource(R.drawable.ic_art_heart);
                    viewHolder.itemTitleTwo.setText("颗心");
                    break;
                case 2:
                    viewHolder.itemIcon.setImageResource(R.drawable.ic_art_car);
                    viewHolder.itemTitleTwo.setText("辆车");
                    break;
                case 3:
                    viewHolder.itemIcon.setImageResource(R.drawable.ic_art_house);
                    viewHolder.itemTitleTwo.setText("栋别墅");
                    break;
            }


            // Set for every position, including those with no matching case above.
            viewHolder.itemTitle.setText(vo);
        }
    }

    class VHItem extends BaseRecyclerAdapter<String>.Holder {
        TextView itemTitle,itemTitleTwo;
        ImageView itemIcon;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemTitleTwo = (TextView) convertView.findViewById(R.id.itemTitleTwo);
        }
    }
}
