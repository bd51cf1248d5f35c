/*
 * Supplies CarFriendActObject items to a RecyclerView through BaseRecyclerAdapter, which calls
 * onCreate and onBind with the item at its real position. Every item is inflated from the same
 * layout into a VHItem holder whose child views are looked up once in its constructor.
 * getItemViewType keeps the base adapter's header and footer keys and gives ordinary items one of
 * two type codes based on the type field.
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
import com.tordemex.cld.bean.CarFriendActObject;

import java.util.List;

public class CarFriendActAdapter extends BaseRecyclerAdapter<CarFriendActObject> {
    private List<CarFriendActObject> datas;
    /**
     * Stays 0 unless setType changes it, in which case content items report TYPETWO instead of
     * TYPEONE.
     */
    private int type = 0;
    private Context context;
    public CarFriendActAdapter(Context context, List<CarFriendActObject> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private void setType(int type) {
        this.type = type;
        // Rebinds all rows so the new type code is applied.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions return the key at that index of mHeaderViews; footer positions are
        // shifted past the headers and real items, e.g. with 1 header and 5 items position 6 uses
        // footer key index 0.
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) :
                isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount())
                        : type!=0 ? TYPETWO : TYPEONE;
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // viewType is not consulted, so both type codes get the same layout and holder.
        RecyclerView.ViewHolder holder;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_caract_item, parent, false);
        holder = new VHItem(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, CarFriendActObject vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            // Each text field is only set when non-null, so recycled holders can show the previous
            // item's values for null fields; a null image shows the default image.
            if (vo.getMainImg1()!=null) {
                // The default image shows while loading and stays if the load fails.
                Glide.with(context).load(vo.getMainImg1()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }else{
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            if (vo.getTitle()!=null) {
                viewHolder.itemTitle.setText(vo.getTitle());
            }
            if (vo.getUserName()!=null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.getReleaseTime()!=null) {
                viewHolder.itemTime.setText(vo.getReleaseTime());
            }
            if (vo.getBrowseNum()!=null) {
                viewHolder.itemLook.setText(vo.getBrowseNum());
            }
            if (vo.getRemarkNum()!=null) {
                viewHolder.itemComment.setText(vo.getRemarkNum());
            }
            if (vo.getType()!=null) {
                // The type is shown after a fixed label.
                viewHolder.itemType.setText("活动类型:"+vo.getType());
            }
        }
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemLook;
        TextView itemComment;
        TextView itemCircle;
        TextView itemType;

        /**
         * Child views are found once here, so onBind only writes to them.
         */
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemType = (TextView) convertView.findViewById(R.id.itemType);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
        }
    }
}
