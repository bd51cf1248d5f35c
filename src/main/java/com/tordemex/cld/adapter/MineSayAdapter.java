/*
 * Binds a user's posts into a RecyclerView through BaseRecyclerAdapter, whose header and footer
 * keys live in mHeaderViews and mFootViews. getItemViewType picks a view type from each post's
 * picture list. onCreate inflates the layout for that type into one of three holders, and onBind
 * fills whichever holder it gets. Rows get a title and a day/month date, and rows with pictures
 * also get a count plus either one image loaded by Glide or a MyGridView of up to four pictures
 * through HomeGridAdapter.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.bean.SayList;
import com.tordemex.cld.ui.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class MineSayAdapter extends BaseRecyclerAdapter<SayList> {
    /**
     * Same list reference that goes to the base class; getItemViewType reads it directly, offset
     * by the header count.
     */
    private List<SayList> datas;
    private Context context;
    /**
     * View type keys returned by getItemViewType; onCreate treats any type other than TYPETWO and
     * TYPETHREE as the plain layout.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private static final int TYPETHREE = 13;

    public MineSayAdapter(Context context, List<SayList> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPETWO) {
            View viewTwo = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_say_item_two, parent, false);
            return new VHTwoItem(viewTwo);
        } else if (viewType == TYPETHREE) {
            View viewThree = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_say_item_three, parent, false);
            return new VHThreeItem(viewThree);
        } else {
            View viewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_say_item, parent, false);
            return new VHItem(viewOne);
        }
    }

    /**
     * Data rows are read at position minus getHeadersCount(), and footer keys at position minus
     * the header count and the real item count.
     */
    @Override
    public int getItemViewType(int position) {
        // Header and footer positions return their stored keys as view types. Data rows use
        // picture count: 0 gives TYPEONE, 1 to 3 give TYPETWO, 4 or more give TYPETHREE.
        // A null getPicPost gives TYPEONE.
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position)
                : (isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount())
                : datas.get(position - getHeadersCount()).getPicPost() == null ? TYPEONE
                : datas.get(position - getHeadersCount()).getPicPost().size() >= 4 ? TYPETHREE : datas.get(position - getHeadersCount()).getPicPost().size() < 4 && datas.get(position - getHeadersCount()).getPicPost().size() > 0 ? TYPETWO : TYPEONE);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder1, int RealPosition, SayList vo) {
        if (holder1 instanceof VHItem) {
            VHItem vhItem = (VHItem) holder1;
            if (vo.getNamePost() != null) {
                vhItem.itemTitle.setText(vo.getNamePost());
            }
            // A date containing 今天 shows its first two characters and hides the month view.
            // Otherwise characters 3 and 4 give the day and the first three characters give the
            // month text, with a leading 0 dropped: for 03-15 the day view shows 15 and the month
            // view shows 3-. Such a date must be at least five characters long or substring throws
            // StringIndexOutOfBoundsException.
            if (vo.getDatePost() != null) {
                if (vo.getDatePost().contains("今天")) {
                    vhItem.itemTime.setText(vo.getDatePost().substring(0, 2));
                    vhItem.itemMonth.setVisibility(View.GONE);
                } else {
                    vhItem.itemTime.setText(vo.getDatePost().substring(3, 5));
                    String month = vo.getDatePost().substring(0, 3);
                    if (month.startsWith("0")) {
                        month = month.substring(1, 3);
                    }
                    vhItem.itemMonth.setText(month);
                    vhItem.itemMonth.setVisibility(View.VISIBLE);
                }
            }
        }

        if (holder1 instanceof VHTwoItem) {
            VHTwoItem vhItem = (VHTwoItem) holder1;
            if (vo.getNamePost() != null) {
                vhItem.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                if (vo.getDatePost().contains("今天")) {
                    vhItem.itemTime.setText(vo.getDatePost().substring(0, 2));
                    vhItem.itemMonth.setVisibility(View.GONE);
                } else {
                    vhItem.itemTime.setText(vo.getDatePost().substring(3, 5));
                    String month = vo.getDatePost().substring(0, 3);
                    if (month.startsWith("0")) {
                        month = month.substring(1, 3);
                    }
                    vhItem.itemMonth.setText(month);
                    vhItem.itemMonth.setVisibility(View.VISIBLE);
                }
            }
            // The count text comes from getPicNum, not from the size of getPicPost, so it can
            // differ from the number of pictures bound.
            if (vo.getPicNum() != null) {
                vhItem.itemNumber.setText("共" + vo.getPicNum() + "张");
            }
            // Only the first picture is shown; default_error serves both as the placeholder while
            // loading and as the image on failure.
            if (vo.getPicPost() != null && vo.getPicPost().size() > 0) {
                Glide.with(context).load(vo.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(vhItem.itemIcon);
            }
        }
        if (holder1 instanceof VHThreeItem) {
            final VHThreeItem vhItem = (VHThreeItem) holder1;
            if (vo.getNamePost() != null) {
                vhItem.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                if (vo.getDatePost().contains("今天")) {
                    vhItem.itemTime.setText(vo.getDatePost().substring(0, 2));
                    vhItem.itemMonth.setVisibility(View.GONE);
                } else {
                    vhItem.itemTime.setText(vo.getDatePost().substring(3, 5));
                    String month = vo.getDatePost().substring(0, 3);
                    if (month.startsWith("0")) {
                        month = month.substring(1, 3);
                    }
                    vhItem.itemMonth.setText(month);
                    vhItem.itemMonth.setVisibility(View.VISIBLE);
                }
            }
            if (vo.getPicNum() != null) {
                vhItem.itemNumber.setText("共" + vo.getPicNum() + "张");
            }
            // Rows reach this branch only with four or more pictures, and the loop copies the
            // first four into a new list, so the grid adapter gets at most four.
            List<PicPost> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (i < vo.getPicPost().size()) {
                    list.add(vo.getPicPost().get(i));
                }
            }
            HomeGridAdapter adapter = new HomeGridAdapter(context, list);
            if (vo.getPicPost().size() == 2){
                adapter.setResId(R.layout.fragment_mine_say_grid_two_item);
            }else {
                adapter.setResId(R.layout.fragment_mine_say_grid_item);
            }
            vhItem.itemIcon.setAdapter(adapter);
            // A tap on any grid cell is passed on as a click on the whole row view, so the row's
            // own click handling runs rather than a per-picture action.
            vhItem.itemIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    vhItem.itemView.performClick();
                }
            });
        }
    }

    /**
     * Holder for rows without pictures; its view lookups run once, when onCreate builds it.
     */
    class VHItem extends Holder {
        TextView itemTitle, itemMonth,itemTime;

        public VHItem(View convertView) {
            super(convertView);
            itemTime = convertView.findViewById(R.id.itemTime);
            itemTitle = convertView.findViewById(R.id.itemTitle);
            itemMonth = convertView.findViewById(R.id.itemMonth);
        }
    }

    /**
     * Holder for rows with one to three pictures, which show a single image and the picture count.
     */
    class VHTwoItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle, itemMonth,itemTime, itemNumber;

        public VHTwoItem(View convertView) {
            super(convertView);
            itemIcon = convertView.findViewById(R.id.itemIcon);
            itemTime = convertView.findViewById(R.id.itemTime);
            itemTitle = convertView.findViewById(R.id.itemTitle);
            itemMonth = convertView.findViewById(R.id.itemMonth);
            itemNumber = convertView.findViewById(R.id.itemNumber);
        }
    }

    /**
     * Holder for rows with four or more pictures, laid out in a MyGridView.
     */
    class VHThreeItem extends Holder {
        MyGridView itemIcon;
        TextView itemTitle, itemMonth,itemTime, itemNumber;

        public VHThreeItem(View convertView) {
            super(convertView);
            itemIcon = convertView.findViewById(R.id.itemIcon);
            itemTime = convertView.findViewById(R.id.itemTime);
            itemNumber = convertView.findViewById(R.id.itemNumber);
            itemTitle = convertView.findViewById(R.id.itemTitle);
            itemMonth = convertView.findViewById(R.id.itemMonth);
        }
    }
}
