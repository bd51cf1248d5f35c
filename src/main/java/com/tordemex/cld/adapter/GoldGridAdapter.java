/*
 * Fills a grid of received gifts: each ItemDesc row shows its coin amount, a gift label and a
 * count line, with an icon taken from a fixed drawable table. getView reuses convertView through
 * the ViewHolder kept in its tag, so the four child views are looked up once per inflated cell.
 * The item id picks one of four gift kinds, which sets both the label and the measure word put
 * after the count.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.ItemDesc;

import java.util.List;

public class GoldGridAdapter extends BaseAdapter {
    private List<ItemDesc> datas;
    private Context context;
    /**
     * Icons are indexed by row position in getView, in the order flower, heart, car, house; the
     * item id plays no part in picking one.
     */
    private int[] imgs = {R.drawable.ic_art_flower, R.drawable.ic_art_heart, R.drawable.ic_art_car, R.drawable.ic_art_house};

    public GoldGridAdapter(Context context, List<ItemDesc> datas) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public ItemDesc getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null root the item layout's own root params are not applied from the grid;
            // the holder is stored in the tag so later calls skip findViewById.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_gold_item, null);
            viewHolder = new ViewHolder();
            viewHolder.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            viewHolder.itemTitleLabel = (TextView) convertView.findViewById(R.id.itemTitleLabel);
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            viewHolder.itemCoin = (TextView) convertView.findViewById(R.id.itemCoin);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ItemDesc vo = datas.get(position);

        if (vo.getMoney() != null) {
            viewHolder.itemCoin.setText(vo.getMoney());
        }
        // The title is a fixed prefix, then the count, then the measure word; for item id "2" and
        // payNum "3" the label becomes 心 and the title 收到3颗.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("收到");
        if (vo.getItemId() != null) {
            // The id must parse as a decimal integer or parseInt throws; an id outside 1 to 4
            // matches no case, so the label keeps its earlier text and the title is just the
            // prefix.
            switch (Integer.parseInt(vo.getItemId())) {
                case 1:
                    viewHolder.itemTitleLabel.setText("花");
                    if (vo.getPayNum() != null) {
                        stringBuffer.append(vo.getPayNum());
                    }
                    stringBuffer.append("朵");
                    break;
                case 2:
                    viewHolder.itemTitleLabel.setText("心");
                    if (vo.getPayNum() != null) {
                        stringBuffer.append(vo.getPayNum());
                    }
                    stringBuffer.append("颗");
                    break;
                case 3:
                    viewHolder.itemTitleLabel.setText("汽车");
                    if (vo.getPayNum() != null) {
                        stringBuffer.append(vo.getPayNum());
                    }
                    stringBuffer.append("辆");
                    break;
                case 4:
                    viewHolder.itemTitleLabel.setText("别墅");
                    if (vo.getPayNum() != null) {
                        stringBuffer.append(vo.getPayNum());
                    }
                    stringBuffer.append("栋");
                    break;
            }
            viewHolder.itemTitle.setText(stringBuffer);
        }

        // Glide loads a local drawable here, with default_error as both placeholder and error
        // image.
        Glide.with(context)
                .load(imgs[position])
                .error(R.drawable.default_error)
                .placeholder(R.drawable.default_error)
                .into(viewHolder.itemIcon);

        return convertView;
    }

    class ViewHolder {
        ImageView itemIcon;
        TextView itemTitleLabel;
        TextView itemTitle;
        TextView itemCoin;
    }
}
