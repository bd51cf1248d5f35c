/*
 * Binds activity entries to one row layout showing picture, name, promoter, date range, browse and
 * reply counts, and type; each field is set only when its value is non-null. getItemViewType maps
 * header and footer positions through the base adapter. It gives every real item TYPETWO when type
 * is nonzero and TYPEONE otherwise. onCreate inflates the same layout for both, so the type only
 * decides which holders RecyclerView may reuse for one another.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CarActObject;

import java.util.List;

public class CarActAdapter extends BaseRecyclerAdapter<CarActObject> {
    private Context context;
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private List<CarActObject> datas;
    /**
     * Starts at 0, so real items are TYPEONE until setType changes it.
     */
    private int type = 0;

    public CarActAdapter(Context context, List<CarActObject> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    private void setType(int type) {
        this.type = type;
        // Rebinds all rows so each real item gets a holder for its new view type.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) :
                isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount()) :
                        (type != 0 ? TYPETWO : TYPEONE);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is not consulted: both types get this layout and VHItem.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_caract_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, CarActObject vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            if (vo.getPic() != null) {
                Glide.with(context).load(vo.getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            if (vo.getName() != null) {
                viewHolder.itemTitle.setText(vo.getName());
            }
            if (vo.getPromoter() != null) {
                viewHolder.itemAuthor.setText(vo.getPromoter());
            }
            // The whole date line depends on the start value; a null start leaves the previous
            // text even when an end exists.
            if (vo.getStart() != null) {
                // Both dates are cut to at most their first 6 characters; a missing end shows as
                // empty.
                String start = vo.getStart();
                String end = vo.getEnd() != null ? vo.getEnd() : "";
                // Math.min guards substring against short strings: a 10-character start keeps its
                // first 6 characters, a 4-character one stays whole, and an empty end adds nothing
                // after the separator.
                viewHolder.itemTime.setText(start.substring(0, Math.min(6, start.length()))+ "到" + end.substring(0, Math.min(6, end.length())));
            }
            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }

            if (vo.getType() != null) {
                // The type is shown after a fixed label and followed by a middle dot.
                viewHolder.itemType.setText("活动类型:" + vo.getType() + "·");
            }
        }
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemLook;
        TextView itemCircle;
        TextView itemComment;
        TextView itemType;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemType = (TextView) convertView.findViewById(R.id.itemType);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);

        }
    }
}
