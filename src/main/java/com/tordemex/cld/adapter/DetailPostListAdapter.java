/*
 * Lists posts in a RecyclerView using up to four row layouts, chosen by the adapter's type field
 * and by each post's picture count. setType stores the mode and triggers a full rebind.
 * getItemViewType maps each position to a view type, onCreate inflates the matching layout into
 * one of four holders, and onBind fills whichever holder it receives. In mode 0 every post uses
 * the plain VHItem row with a thumbnail, circle names, and view and reply counts. Any other mode
 * shows a day-and-month date and varies the row by whether the post has no picture, one picture or
 * several.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.utils.DataTools;

import java.util.ArrayList;
import java.util.List;

public class DetailPostListAdapter extends BaseRecyclerAdapter<PostList> {
    private List<PostList> datas;
    private Context context;
    /**
     * Mode 0 selects the plain post row for every item, and any other value enables the
     * picture-based layouts.
     */
    private int type = 0;
    /**
     * notifyDataSetChanged makes every row's view type be computed again and rebound under the new
     * mode.
     */
    public void setType(int type){
        this.type = type;
        this.notifyDataSetChanged();
    }
    /**
     * Data-row view types: FORU is used for an empty picture list, TWO for exactly one picture and
     * THREE for more than one.
     */
    private static final int TYPEONE = 11;
    private static final int TYPEFORU = 14;
    private static final int TYPETWO = 12;
    private static final int TYPETHREE = 13;
    public DetailPostListAdapter(Context ctx, List<PostList> datas) {
        super(ctx, datas);
        this.datas = datas;
        this.context = ctx;
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions return the key stored at that index in mHeaderViews. Footer positions
        // first subtract the header and real item counts, so with 1 header and 5 items, position 6
        // reads footer key 0.
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        } else {

            // Data rows are offset by the header count. Mode 0 always gives TYPEONE. Otherwise the
            // picture list decides: empty gives TYPEFORU, more than one gives TYPETHREE, exactly
            // one gives TYPETWO, and a null list falls back to TYPEONE. For example, in mode 1 a
            // post with 3 pictures gets TYPETHREE.
            return type == 0 ? TYPEONE :( datas.get(position- getHeadersCount()).getPicPost() !=null && datas.get(position- getHeadersCount()).getPicPost().size() == 0) ? TYPEFORU :(type ==0 ||( datas.get(position- getHeadersCount()).getPicPost() !=null && datas.get(position- getHeadersCount()).getPicPost().size() > 1) )? TYPETHREE : ((datas.get(position- getHeadersCount()).getPicPost() !=null && datas.get(position- getHeadersCount()).getPicPost().size() == 1))?TYPETWO :TYPEONE ;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.Holder holder;
        // The type != 0 checks mean mode 0 always inflates the plain post row, whatever viewType
        // arrives.
        if (type != 0 && viewType == TYPETWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_mine_say_item_two, parent, false);
            holder = new VHTwoItem(view);
        }else if(type != 0 && viewType == TYPETHREE){
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_mine_say_item_three, parent, false);
            holder =new VHThreeItem(view);
        }else if(type != 0 && viewType == TYPEFORU){
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_mine_say_item, parent, false);
            holder =new VHForuItem(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.fragment_mine_post_item, parent, false);
            holder =new VHItem(view);
        }
        return holder;
    }

    /**
     * Each instanceof block handles one holder class, and the four holders all extend Holder
     * directly, so at most one block runs per row.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition,
                       final PostList vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;

            // The first picture becomes the thumbnail, with default_error as both placeholder and
            // error image. Posts without pictures load default_error directly, so a recycled row
            // does not keep an earlier post's image.
            if(vo.getPicPost() != null && vo.getPicPost().size() > 0 ) {

                Glide.with(context).load(vo.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);

            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            //标题
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            //发布日期
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());


            }
            // Only the first two circle names are joined. For example, names A, B and C give
            // "A/B"; the third and later names match no case and are dropped.
            StringBuffer stringBuffer = new StringBuffer();
            if (vo.getCircleList() != null) {
                for (int i = 0; i < vo.getCircleList().size(); i++) {
                    switch (i) {
                        case 0:
                            stringBuffer.append(vo.getCircleList().get(i).getTypeName());
                            break;

                        case 1:
                            stringBuffer.append("/");
                            stringBuffer.append(vo.getCircleList().get(i).getTypeName());
                            break;
                    }

                }
                viewHolder.itemCircle.setText(stringBuffer);
            }
            //浏览次数
            if (vo.getBrowsePost() != null) {
               viewHolder.itemLook.setText(vo.getBrowsePost());
            }

            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }

            //是否精华



            if (vo.isIfEssence()) {
                // Visibility is set in both branches so a recycled row never keeps the essence
                // badge from an earlier post.
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
                // setCompoundDrawables draws with the bounds the drawable already has, so both
                // icons are first bounded to 12dp converted to pixels. Without setBounds their
                // bounds would be empty.
                int  size  = DataTools.dip2px(context,12);
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
                drawable.setBounds(0, 0,size , size);
                viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
                Drawable drawable1 = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
                drawable1.setBounds(0, 0,size , size);
                viewHolder.itemComment.setCompoundDrawables(drawable1, null, null, null);




        }
        if (holder instanceof VHForuItem) {
            VHForuItem vhItem = (VHForuItem) holder;
            if(vo.getNamePost() !=null){
                vhItem.itemTitle.setText(vo.getNamePost());
            }
            if(vo.getDatePost() != null){
                // When the date contains the today text, only its first two characters are shown
                // and the month view is hidden.
                if(vo.getDatePost().contains("今天")){
                    vhItem.itemTime.setText(vo.getDatePost().substring(0,2));
                    vhItem.itemMonth.setVisibility(View.GONE);
                }else {
                    // The date is read as "MM-dd". For example, "05-17" gives "05月" and "17".
                    vhItem.itemMonth.setText(vo.getDatePost().substring(0,2) +"月");
                    vhItem.itemTime.setText(vo.getDatePost().substring(3,5));
                    vhItem.itemMonth.setVisibility(View.VISIBLE);
                }
            }
        }
        if (holder instanceof VHTwoItem) {
            VHTwoItem vhItem = (VHTwoItem) holder;
            if(vo.getNamePost() !=null){
                vhItem.itemTitle.setText(vo.getNamePost());
            }
            if(vo.getDatePost() != null){
                if(vo.getDatePost().contains("今天")){
                    vhItem.itemTime.setText(vo.getDatePost().substring(0,2));
                    vhItem.itemMonth.setVisibility(View.GONE);
                }else {

                    // The day is characters 3–4. The month slice keeps the separator and drops its
                    // first character when it starts with "0". For example, "05-17" gives day "17"
                    // and month "5-".
                    vhItem.itemTime.setText(vo.getDatePost().substring(3, 5));
                    String month = vo.getDatePost().substring(0, 3);
                    if(month.startsWith("0")){
                        month =    month.substring(1, 3);
                    }
                    vhItem.itemMonth.setText(month);
                    vhItem.itemMonth.setVisibility(View.VISIBLE);
                }
            }
            // The image is loaded only when there is at least one picture. With none, Glide is not
            // called for this row.
            if(vo.getPicPost() != null&& vo.getPicPost().size() > 0){
                Glide.with(context).load(vo.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(vhItem.itemIcon);

            }
        }
        if(holder instanceof  VHThreeItem){
            final VHThreeItem vhItem = (VHThreeItem) holder;
            if(vo.getNamePost() !=null){
                vhItem.itemTitle.setText(vo.getNamePost());
            }
            if(vo.getDatePost() != null){
                if(vo.getDatePost().contains("今天")){
                    vhItem.itemTime.setText(vo.getDatePost().substring(0,2));
                    vhItem.itemMonth.setVisibility(View.GONE);

                }else {
                    vhItem.itemTime.setText(vo.getDatePost().substring(3, 5));
                    String month = vo.getDatePost().substring(0, 3);
                    if (month.startsWith("0")) {
                        month = month.substring(1, 3);
                    }
                    vhItem.itemMonth.setText(month + "");
                    vhItem.itemMonth.setVisibility(View.VISIBLE);
                }
            }
            if(vo.getPicPost() !=null){
                // The count label uses the full list size, so 6 pictures show 共6张 while the grid
                // below holds at most four.
                vhItem.itemNumber.setText("共"+vo.getPicPost().size() +"张");
            }else{
                vhItem.itemNumber.setVisibility(View.GONE);
            }
            // Copies at most the first four pictures into the grid list. The picture list is read
            // without a null check, which relies on getItemViewType choosing TYPETHREE only for a
            // non-null list with more than one picture.
            List<PicPost> list = new ArrayList<>();
            for(int i=0;i<4;i++){
                if(i<vo.getPicPost().size()){
                    list.add(vo.getPicPost().get(i));
                }

            }
            // A new HomeGridAdapter is built on every bind. Exactly two pictures use the two-cell
            // grid layout; any other count uses the default cell.
            HomeGridAdapter adapter = new HomeGridAdapter(context,list);
            if(vo.getPicPost().size() == 2){
                adapter.setResId(R.layout.fragment_mine_say_grid_two_item);
            }else {
                adapter.setResId(R.layout.fragment_mine_say_grid_item);
            }
            vhItem.itemIcon.setAdapter(adapter);


            // Taps on a grid cell are forwarded through performClick to the row's own click
            // handling. vhItem is final so this anonymous listener can capture it.
            vhItem.itemIcon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                   vhItem.itemView.performClick();
                }
            });



        }


    }

    class VHItem extends Holder {
        ImageView itemIcon,itemIconBg;
        TextView itemTitle, itemTime, itemCircle, itemLook, itemComment;


        /**
         * Each holder looks up its views once at creation. Its layout must contain every id it
         * searches for, or findViewById returns null.
         */
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
        }

    }
    class VHForuItem extends Holder {
        TextView itemTitle, itemTime,itemMonth;


        public VHForuItem(View convertView) {
            super(convertView);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemMonth = (TextView) convertView.findViewById(R.id.itemMonth);
        }

    }
    class VHTwoItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle, itemTime,itemMonth;


        public VHTwoItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemMonth = (TextView) convertView.findViewById(R.id.itemMonth);
        }

    }
    class VHThreeItem extends Holder {
        MyGridView itemIcon;
        TextView itemTitle, itemTime,itemMonth,itemNumber;


        public VHThreeItem(View convertView) {
            super(convertView);
            itemIcon = (MyGridView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemMonth = (TextView) convertView.findViewById(R.id.itemMonth);
        }

    }
}
