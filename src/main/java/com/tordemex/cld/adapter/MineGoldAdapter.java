/*
 * Shows a transaction history list in one of two row layouts, chosen for the whole list by isCoin.
 * getItemViewType maps each regular position to TYPEONE or TYPETWO, onCreate inflates the matching
 * layout and holder, and onBind fills whichever holder type it receives. Calling setTypeLayout
 * switches every row and re-binds.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.GoldListObj;

import java.util.List;

public class MineGoldAdapter extends BaseRecyclerAdapter<GoldListObj> {

    /**
     * View-type codes for the gold layout (TYPEONE) and the coin layout (TYPETWO).
     */
    private static final int TYPEONE = 11, TYPETWO = 12;
    private List<GoldListObj> datas;
    private Context context;
    /**
     * False by default, so regular rows use the gold layout until setTypeLayout(true) is called.
     */
    private boolean isCoin;

    public MineGoldAdapter(Context context, List<GoldListObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
        this.context = context;
    }

    public void setTypeLayout(boolean isCoin) {
        this.isCoin = isCoin;
        notifyDataSetChanged();
    }

    // Regular items use the coin layout when isCoin is set, otherwise the gold layout
    @Override
    public int getItemViewType(int position) {
        // Header positions return the header key at that index, and footer positions are shifted
        // past headers and items. For example, with 1 header and 5 items, position 6 returns
        // mFootViews.keyAt(0).
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) :
                (isFooterViewPos(position) ?
                        mFootViews.keyAt(position - getHeadersCount() - getRealItemCount()) :
                        isCoin ? TYPETWO : TYPEONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // TYPETWO inflates the inter layout with VHTwoItem; any other type that reaches this
        // method gets the gold layout.
        if (viewType == TYPETWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_inter_item, parent, false);
            holder = new VHTwoItem(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_gold_item, parent, false);
            holder = new VHItem(view);
        }
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, GoldListObj vo) {
        // Gold rows show the gold amount, time, type and an optional name. The name view is hidden
        // when the name is null, so a reused holder does not keep an old name.
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            if (vo.getGold() != null) {
                viewHolder.itemCount.setText(vo.getGold());
            }
            if (vo.getDateTime() != null) {
                viewHolder.itemTime.setText(vo.getDateTime());
            }
            if (vo.getTypeName() != null) {
                viewHolder.itemTitle.setText(vo.getTypeName());
            }
            if (vo.getName() != null) {
                viewHolder.itemName.setVisibility(View.VISIBLE);
                viewHolder.itemName.setText(vo.getName());
            } else {
                viewHolder.itemName.setVisibility(View.GONE);
            }

        }
        // Coin rows show the integral value instead of gold and have no name view.
        if (holder instanceof VHTwoItem) {
            VHTwoItem viewHolder = (VHTwoItem) holder;
            if (vo.getIntegral() != null) {
                viewHolder.itemCount.setText(vo.getIntegral());
            }
            if (vo.getDateTime() != null) {
                viewHolder.itemTime.setText(vo.getDateTime());
            }
            if (vo.getTypeName() != null) {
                viewHolder.itemTitle.setText(vo.getTypeName());
            }
        }
    }

    /**
     * Holder for the gold layout, with the optional name view.
     */
    class VHItem extends Holder {

        TextView itemTime, itemName, itemCount, itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemName = (TextView) convertView.findViewById(R.id.itemName);
            itemCount = (TextView) convertView.findViewById(R.id.itemCount);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);

        }
    }

    /**
     * Holder for the coin layout, which has no name view.
     */
    class VHTwoItem extends Holder {

        TextView itemTime, itemCount, itemTitle;

        public VHTwoItem(View convertView) {
            super(convertView);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemCount = (TextView) convertView.findViewById(R.id.itemCount);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
