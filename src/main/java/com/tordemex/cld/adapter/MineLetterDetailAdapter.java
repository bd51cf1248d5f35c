/*
 * Adapts a letter conversation to a RecyclerView with two row layouts, chosen per item by its type
 * string, while the base adapter supplies the header and footer positions. Whichever layout is
 * picked, onCreate builds the same VHItem holder, so both layouts must share its view ids.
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
import com.tordemex.cld.bean.LetterObj;
import com.tordemex.cld.ui.view.EmojTextView;

import java.util.List;

/**
 * 私信详情
 */

public class MineLetterDetailAdapter extends BaseRecyclerAdapter<LetterObj> {
    private Context context;
    private List<LetterObj> datas;

    public MineLetterDetailAdapter(Context mContext, List<LetterObj> mList) {
        super(mContext, mList);
        this.datas = mList;
        this.context = mContext;
    }

    /**
     * View-type ids for the two data-row layouts; getItemViewType returns them and onCreate
     * switches on them.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;

    @Override
    public int getItemViewType(int position) {
        // A header position maps to the header key at that index, and a footer position maps to
        // the footer key after subtracting the headers and data rows. A data row gets TYPEONE when
        // its type equals "0", and TYPETWO otherwise. Example: with 1 header and 5 items, position
        // 3 reads datas.get(2). The item's type must be non-null here, since equals is called on
        // it.
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position)
                : isFooterViewPos(position) ? mFootViews.keyAt(position
                - getHeadersCount() - getRealItemCount())
                : datas.get(position - getHeadersCount()).getType().equals("0") ? TYPEONE
                : TYPETWO;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPEONE:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fragment_mine_letter_de_item_one, parent, false);
                holder = new VHItem(view);
                break;
            case TYPETWO:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fragment_mine_letter_de_item_two, parent, false);
                holder = new VHItem(view);
                break;
            // Any other viewType value falls back to the first layout.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.fragment_mine_letter_de_item_one, parent, false);
                holder = new VHItem(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, LetterObj vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
        }
    }

    class VHItem extends Holder {

        ImageView itemIcon;
        EmojTextView itemTitle;
        TextView itemTime;

        public VHItem(View convertView) {
            super(convertView);
            // Both layouts must define itemIcon, itemTime and itemTitle, because this one holder
            // reads those ids from either layout.
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemTitle = (EmojTextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
