/*
 * Feeds CarSquareObj items to a RecyclerView in one of two layouts chosen for the whole list by
 * setType. getItemViewType returns the same code for every position, onCreate picks the layout and
 * holder class from that code, and onBind fills whichever holder class it receives. In the second
 * layout missing counts, brief and series fall back to fixed "0" or "无" text, while the first
 * layout has a fallback only for the follower count.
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
import com.tordemex.cld.bean.AdminiList;
import com.tordemex.cld.bean.CarSquareObj;

import java.util.List;

public class CarFriendAdapter extends BaseRecyclerAdapter<CarSquareObj> {
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private List<CarSquareObj> datas;
    /**
     * Starts at 1, so the list uses the first layout until setType(2) is called.
     */
    private int type = 1;
    private Context context;
    public CarFriendAdapter(Context context, List<CarSquareObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    /**
     * 2 车友会,其他 车迷圈
     */
    public void setType(int type) {
        this.type = type;
        // Rebinds every row, since all rows switch type code together.
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder ;
        // Any code other than TYPEONE takes the second layout.
        if (viewType==TYPEONE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_car_cricle_item, parent, false);
            holder = new VHItem(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_car_friend_item, parent, false);
            holder = new VHTwoItem(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The code depends only on type, not on position, so headers and footers get one of these
        // two codes as well; e.g. type 2 gives TYPETWO everywhere, any other value TYPEONE.
        return type==2 ? TYPETWO : TYPEONE;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, CarSquareObj vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            if (vo.getName()!=null) {
                viewHolder.itemTitle.setText(vo.getName());
            }
            // With no picture no load is started, so a reused holder keeps the image last put into
            // it.
            if (vo.getPic()!=null) {
                Glide.with(context).load(vo.getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            // Unlike the name, the count is always written, falling back to zero.
            if (vo.getFollowNum()!=null) {
                viewHolder.itemNumber.setText("关注："+vo.getFollowNum()+"人");
            }else{
                viewHolder.itemNumber.setText("关注：0人");
            }
            if (vo.getAdminiList()!=null) {
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < vo.getAdminiList().size(); i++) {
                    // Joins getAdminName values, each followed by a space; a null list leaves the
                    // previous text.
                    stringBuffer.append(vo.getAdminiList().get(i).getAdminName());
                    stringBuffer.append(" ");
                }
                viewHolder.itemAdmini.setText(stringBuffer);
            }
        }
        if (holder instanceof VHTwoItem) {
            VHTwoItem viewHolder = (VHTwoItem) holder;
            if (vo.getName()!=null) {
                viewHolder.itemTitle.setText(vo.getName());
            }
            // A null picture explicitly loads the default image, so a reused holder never shows an
            // old picture.
            if (vo.getPic()!=null) {
                Glide.with(context).load(vo.getPic()).error(R.drawable.default_error).into(viewHolder.itemIcon);
            }else{
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            // The count, brief and series are always written here, so only a null name can carry
            // over from a reused holder.
            if (vo.getNumber()!=null) {
                viewHolder.itemNumber.setText("会员："+vo.getNumber()+"人");
            }else{
                viewHolder.itemNumber.setText("会员：0人");
            }
            if (vo.getBrief()!=null) {
                viewHolder.itemBrief.setText("简介："+vo.getBrief());
            }else{
                viewHolder.itemBrief.setText("简介：无");
            }
            if (vo.getType()!=null) {
                viewHolder.itemType.setText("车系："+vo.getType());
            }else{
                viewHolder.itemType.setText("车系：无");
            }
        }
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemAdmini;
        TextView itemNumber;

        /**
         * Child views are looked up once when the holder is created, so onBind only writes to
         * them.
         */
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemAdmini = (TextView) convertView.findViewById(R.id.itemAdmini);
            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }

    class VHTwoItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;
        TextView itemType;
        TextView itemBrief;
        TextView itemNumber;
        public VHTwoItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
            itemBrief = (TextView) convertView.findViewById(R.id.itemBrief);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemType = (TextView) convertView.findViewById(R.id.itemType);
        }
    }


}
