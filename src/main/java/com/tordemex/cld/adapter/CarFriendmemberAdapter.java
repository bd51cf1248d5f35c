/*
 * Lists car club members with a rank number, avatar, name, points and a role badge, and supports a
 * multi-select edit mode. Selection state lives in mSelectedPositions, keyed by list position. A
 * row click toggles it through setItemChecked, onBind reads it to draw the select mark, and
 * getSelectedItem maps the checked positions back to members of datas. setEdit switches the mode
 * and redraws all rows, and member rows with permission "3" show a badge and cannot be toggled.
 * Tapping an avatar passes the member id to CommUtil along with MineDetailFragment.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.MemberObj;
import com.tordemex.cld.ui.fragment.MineDetailFragment;
import com.tordemex.cld.utils.CommUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Member list with an optional edit mode for multi-selection. Selection is tracked by list
 * position, not by member, so it is cleared whenever the list is replaced.
 */
public class CarFriendmemberAdapter extends BaseRecyclerAdapter<MemberObj> {


    private Context context;

    /**
     * Badge drawables picked by permission: index 0 for "3" and index 1 for "2".
     */
    private int[] imgs = {
            R.drawable.ic_member_one, R.drawable.ic_member_two
    };

    private List<MemberObj> datas;

    private OnItemClickListener listener;

    private boolean isEdit;

    /**
     * Maps a list position to its checked state; a key that is absent reads as false.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public CarFriendmemberAdapter(Context context, List<MemberObj> datas) {

        super(context, datas);

        this.datas = datas;

        this.context = context;

        //初始化
        for (int i=0; i < datas.size(); i++){
            // Every position starts unchecked; datas must not be null, since its size is read
            // here.
            mSelectedPositions.put(i, false);
        }

    }

    /**
     * Selection is kept when the mode changes; only the way rows are drawn changes.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Walks datas in order and keeps the members whose position is checked, e.g. checks at 0 and 2
     * in a list of four return the first and third member.
     */
    public ArrayList<MemberObj> getSelectedItem() {
        ArrayList<MemberObj> selectList = new ArrayList<>();

        for (int i=0; i < datas.size(); i++){
            if (isItemChecked(i)){
                selectList.add(datas.get(i));
            }
        }

        return selectList;
    }


    /**
     * Removes every key, so all positions read as unchecked afterwards; no redraw is requested
     * here.
     */
    public void clearSelection() {
        mSelectedPositions.clear();
    }

    private boolean isItemChecked(int position){
        return mSelectedPositions.get(position);
    }


    /**
     * Toggles rather than sets: a checked position becomes unchecked, and an unchecked one becomes
     * checked.
     */
    public void setItemChecked(int position){
        if (isItemChecked(position)){
            mSelectedPositions.put(position, false);
        }else {
            mSelectedPositions.put(position, true);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_car_friend_member_item, parent, false);

        return new VHItem(view);
    }

    class VHItem extends BaseRecyclerAdapter<MemberObj>.Holder {

        ImageView itemIcon;

        ImageView itemSelect;

        ImageView itemManageIcon;

        TextView itemNumber;

        TextView itemIntegral;

        TextView itemTitle;

        public VHItem(View convertView) {

            super(convertView);

            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);

            itemSelect = (ImageView) convertView.findViewById(R.id.itemSelect);

            itemManageIcon = (ImageView) convertView.findViewById(R.id.itemManageIcon);

            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);

            itemIntegral = (TextView) convertView.findViewById(R.id.itemIntegral);

            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);

        }

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final MemberObj vo) {

        if (holder instanceof VHItem) {

            final VHItem viewHolder = (VHItem) holder;

            // In edit mode the select mark is shown, filled when the row is checked; otherwise it
            // is removed from the layout with GONE.
            if (isEdit){
                viewHolder.itemSelect.setVisibility(View.VISIBLE);
                if (isItemChecked(RealPosition)) {
                    viewHolder.itemSelect.setBackgroundResource(R.drawable.ic_carfriend_member_select);
                }else {
                    viewHolder.itemSelect.setBackgroundResource(R.drawable.btn_gray_str_oval_bg);
                }
            }else{
                viewHolder.itemSelect.setVisibility(View.GONE);
            }

            // The rank is the 1-based position, so position 0 shows "1".
            viewHolder.itemNumber.setText(""+(RealPosition+1));

            if (vo.getUserLogo() != null) {
                Glide.with(context)
                        .load(vo.getUserLogo())
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }

            if (vo.getUserName() != null) {
                viewHolder.itemTitle.setText(vo.getUserName());
            }

            if (vo.getUserIntegral() != null) {
                viewHolder.itemIntegral.setText(vo.getUserIntegral());
            }

            // getUserPermission must be non-null, since equals is called on it in each branch. For
            // "3" in edit mode the select mark becomes INVISIBLE, which keeps its space, and the
            // first badge shows. "3" outside edit mode also shows the first badge, "2" shows the
            // second, and any other value hides the badge.
            if (isEdit && vo.getUserPermission().equals("3")){
                viewHolder.itemSelect.setVisibility(View.INVISIBLE);
                viewHolder.itemManageIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imgs[0])
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemManageIcon);
            }else if (vo.getUserPermission().equals("3")){
                viewHolder.itemManageIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imgs[0])
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemManageIcon);
            }else if (vo.getUserPermission().equals("2")){
                viewHolder.itemManageIcon.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imgs[1])
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemManageIcon);
            }else{
                viewHolder.itemManageIcon.setVisibility(View.INVISIBLE);
            }


            // A click does nothing unless a listener is set.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Rows with permission "3" are never toggled, but the listener is still
                        // told of the click. All rows are then redrawn so the select marks match
                        // the new state.
                        if (!vo.getUserPermission().equals("3")){
                            setItemChecked(RealPosition);
                        }
                        listener.onItemClick(RealPosition);
                        notifyDataSetChanged();
                    }
                }
            });

            // Builds a Bundle with the member id under key "id" and hands it, with
            // MineDetailFragment, to CommUtil, whether or not edit mode is on.
            viewHolder.itemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", vo.getId());
                    CommUtil.openSingleFragmentActivityByBundle(context, MineDetailFragment.class, bundle);
                }
            });

        }

    }

}
