/*
 * Binds a feed of posts to a RecyclerView and picks a row layout by how many pictures a post has.
 * getItemViewType maps adapter positions to header, footer or data types, using the base adapter's
 * header and footer bookkeeping. onCreate inflates a list row or a grid row for the two data
 * types, and onBind fills the matching holder from an AllTalkListObject. Each row shows the
 * author, a level mark, title, time, counters with small icons, an optional nested comment list,
 * and either one fitted picture or a picture grid. Taps on nested comments, the single picture and
 * grid cells are all passed on to the row's own click handling.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.AllTalkListObject;
import com.tordemex.cld.ui.view.DotViewPager;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.ImageFactory;

import java.util.ArrayList;
import java.util.List;

public class AllTalkListAdapter extends BaseRecyclerAdapter<AllTalkListObject> {

    /**
     * View type for posts with at most one picture, shown with the list row layout.
     */
    private static final int TYPEONE = 5;
    /**
     * View type for posts with two or more pictures, shown with the grid row layout.
     */
    private static final int TYPETWO = 6;
    private Context context;
    private int selectIndex;
    private int curIndex;
    private DotViewPager viewPager;
    /**
     * The same list is handed to the base adapter; getItemViewType indexes it directly, so updates
     * must be made on this list object.
     */
    private List<AllTalkListObject> datas;
    /**
     * When true, every list row shows the collect layout.
     */
    private boolean isCollect;

    public AllTalkListAdapter(Context context, List<AllTalkListObject> datas, DotViewPager viewPager,boolean isCollect) {
        super(context, datas);
        this.context=context;
        this.context = context;
        this.datas = datas;
        this.viewPager = viewPager;
        this.isCollect = isCollect;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only TYPETWO selects the grid layout; every other type passed here gets the list row.
        if (viewType == TYPETWO) {
            // Inflated against parent with attachToRoot false, so the row keeps its layout params
            // and RecyclerView attaches it itself.
            return new VHGridItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_grid_item, parent, false ));
        }else {
            return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_list_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 如果是头部或底部，直接返回Header和Footer的type
        if (isHeaderViewPos(position)) {
            // Header positions start at 0, so the position is also the index of that header's
            // stored type.
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            // The footer index is the position after the headers and the data; with 1 header and
            // 10 posts, position 11 gives footer index 0.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        } else {
            // Subtracting the header count turns the adapter position into a data index. With 1
            // header, position 3 reads post 2, and if its picPost holds 2 or more entries the row
            // is TYPETWO. A null or one-entry picPost gives TYPEONE.
            if(datas.get(position-getHeadersCount()).getPicPost()!=null&&datas.get(position-getHeadersCount()).getPicPost().size()>1) {
                return TYPETWO;
            }else {
                return TYPEONE;
            }
        }
    }

    /**
     * Holder for the list row: avatar, name, level mark, top tag, title, time, three counters, two
     * photo views, the collect layout and the nested comment list.
     */
    public class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;
        ImageView singlePhoto;
        ImageView singlePhotoTwo;
        TextView itemContent;
        TextView itemTime;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;
        RelativeLayout collectLayout;
        MyListView itemList;
        TextView itemMore;
        LinearLayout listLayout;
        TextView itemTop;
        ImageView itemLevel;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemLevel = (ImageView) convertView.findViewById(R.id.itemLevel);
            itemTop = (TextView) convertView.findViewById(R.id.itemTop);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
            singlePhoto = (ImageView) convertView.findViewById(R.id.singlePhoto);
            singlePhotoTwo = (ImageView) convertView.findViewById(R.id.singlePhotoTwo);
            collectLayout = (RelativeLayout) convertView.findViewById(R.id.collectLayout);
            listLayout = (LinearLayout) convertView.findViewById(R.id.listLayout);
            itemMore = (TextView) convertView.findViewById(R.id.itemMore);
            itemList = (MyListView) convertView.findViewById(R.id.itemList);
        }
    }

    /**
     * Holder for the grid row; it mirrors VHItem but has a grid in place of the two photo views,
     * plus an extra itemFour view.
     */
    public class VHGridItem extends Holder {
        ImageView itemIcon;
        TextView itemTitle;
        MyGridView singleGrid;
        TextView itemFour;
        TextView itemContent;
        TextView itemTime;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;
        RelativeLayout collectLayout;
        MyListView itemList;
        TextView itemMore;
        LinearLayout listLayout;
        TextView itemTop;
        ImageView itemLevel;

        public VHGridItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemLevel = (ImageView) convertView.findViewById(R.id.itemLevel);
            itemTop = (TextView) convertView.findViewById(R.id.itemTop);
            itemFour = (TextView) convertView.findViewById(R.id.itemFour);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
            // In the grid layout the R.id.singlePhoto id belongs to a MyGridView, not an
            // ImageView.
            singleGrid = (MyGridView) convertView.findViewById(R.id.singlePhoto);
            collectLayout = (RelativeLayout) convertView.findViewById(R.id.collectLayout);
            listLayout = (LinearLayout) convertView.findViewById(R.id.listLayout);
            itemMore = (TextView) convertView.findViewById(R.id.itemMore);
            itemList = (MyListView) convertView.findViewById(R.id.itemList);
        }
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int realPosition, final AllTalkListObject data) {
        final AllTalkListObject vo = data;
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;

            if (vo.getUserLogo() != null) {
                // A null logo still loads the default drawable instead of skipping the load, so a
                // recycled avatar view does not keep the previous post's picture.
                Glide.with(context).load(vo.getUserLogo()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            if (vo.getUserName() != null) {
                viewHolder.itemTitle.setText(vo.getUserName());
            } else {
                viewHolder.itemTitle.setText("");
            }
            // itemLevel appears only when getIfRed returns "2".
            if (vo.getIfRed().equals("2")){
                viewHolder.itemLevel.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemLevel.setVisibility(View.GONE);
            }
            if (vo.getTitle() != null) {
                viewHolder.itemContent.setText(vo.getTitle());
            } else {
                viewHolder.itemContent.setText("");
            }
            if (vo.getReleaseTime() != null) {
                viewHolder.itemTime.setText(vo.getReleaseTime());
            } else {
                viewHolder.itemTime.setText("");
            }

            // setCompoundDrawables uses each drawable's own bounds, so all three icons get a 12dp
            // square first; without setBounds they would have empty bounds and not show.
            int TV_HEIGHT = DataTools.dip2px(context, 12);
            Drawable dra = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            dra.setBounds(0, 0, TV_HEIGHT, TV_HEIGHT);
            viewHolder.itemLook.setCompoundDrawables(dra, null, null, null);
            Drawable drb = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drb.setBounds(0, 0, TV_HEIGHT, TV_HEIGHT);
            viewHolder.itemComment.setCompoundDrawables(drb, null, null, null);
            Drawable drc = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drc.setBounds(0, 0, TV_HEIGHT, TV_HEIGHT);
            viewHolder.itemReward.setCompoundDrawables(drc, null, null, null);

            // Counters are shown as the strings given, and a missing value shows as "0".
            if (vo.getBrowseNum() != null) {
                viewHolder.itemLook.setText(vo.getBrowseNum());
            } else {
                viewHolder.itemLook.setText("0");
            }
            if (vo.getRemarkNum() != null) {
                viewHolder.itemComment.setText(vo.getRemarkNum());
            } else {
                viewHolder.itemComment.setText("0");
            }
            if (vo.getExceptionalNum() != null) {
                viewHolder.itemReward.setText(vo.getExceptionalNum());
            } else {
                viewHolder.itemReward.setText("0");
            }
            // A fresh comment adapter is built on every bind; with no reviews, the whole list area
            // is hidden.
            if(vo.getReviewList()!=null&&vo.getReviewList().size()!=0){
                viewHolder.listLayout.setVisibility(View.VISIBLE);
                AllTalkCommentListAdapter allTalkCommentListAdapter = new AllTalkCommentListAdapter(context, vo.getReviewList());
                viewHolder.itemList.setAdapter(allTalkCommentListAdapter);
                viewHolder.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Tapping a comment acts the same as tapping the post row.
                        viewHolder.itemView.performClick();
                    }
                });
            }else{
                viewHolder.listLayout.setVisibility(View.GONE);
            }

            // This holder only receives posts with at most one picture, so only the first URL is
            // used.
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                viewHolder.singlePhoto.setVisibility(View.VISIBLE);
                List<String> urlsList = new ArrayList<String>();
                // Entries whose pic is null are dropped; if all of them are dropped, urls is empty
                // and the photo is hidden below.
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    if (vo.getPicPost().get(i).getPic() != null) {
                        urlsList.add(vo.getPicPost().get(i).getPic());
                    }
                }
                List<String> urls = urlsList;
                if (vo.getPicPost() != null) {

                    // Both branches pass a photo tap on to the row.
                    if (viewPager != null) {
                        viewHolder.singlePhoto.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewHolder.itemView.performClick();
                            }
                        });

                    } else {

                        viewHolder.singlePhoto.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                viewHolder.itemView.performClick();
                            }
                        });
                    }

                    if (!urls.isEmpty() && urls.get(0)!=null) {

                        // If the first URL contains "a_", both photo views get weight 1. Otherwise
                        // singlePhoto gets weight 1 and singlePhotoTwo gets 2. In both cases only
                        // singlePhoto receives an image, loaded by
                        // ImageFactory.loadIntoUseFitWidth with default_error as the fallback.
                        if (urls.get(0).contains("a_")) {
                            LinearLayout.LayoutParams paramsOne = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f);
                            LinearLayout.LayoutParams paramstWO = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f);
                            viewHolder.singlePhoto.setLayoutParams(paramsOne);
                            viewHolder.singlePhotoTwo.setLayoutParams(paramstWO);
                            ImageFactory.loadIntoUseFitWidth(context, urls.get(0), R.drawable.default_error, viewHolder.singlePhoto);
                        }else {
                            LinearLayout.LayoutParams paramsOne = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1.0f);
                            LinearLayout.LayoutParams paramstWO = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    2.0f);
                            viewHolder.singlePhoto.setLayoutParams(paramsOne);
                            viewHolder.singlePhotoTwo.setLayoutParams(paramstWO);
                            ImageFactory.loadIntoUseFitWidth(context, urls.get(0), R.drawable.default_error, viewHolder.singlePhoto);
                        }
                    } else {
                        viewHolder.singlePhoto.setVisibility(View.GONE);
                    }

                }
            } else {
                viewHolder.singlePhoto.setVisibility(View.GONE);
            }
            // The listener does nothing, but setting one makes the layout clickable, so taps on it
            // are consumed there instead of reaching the row.
            if(isCollect){
                viewHolder.collectLayout.setVisibility(View.VISIBLE);
                viewHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }else{
                viewHolder.collectLayout.setVisibility(View.GONE);
            }
            // itemTop is shown only for posts flagged by isListTop.
            if(vo.isListTop()){
                viewHolder.itemTop.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemTop.setVisibility(View.GONE);
            }

        }
        // Grid rows repeat the list row's author, counters and comment binding; only the picture
        // part differs.
        if(holder instanceof VHGridItem) {
            final VHGridItem vhGrid = (VHGridItem) holder;
            if (vo.getUserLogo() != null) {
                Glide.with(context).load(vo.getUserLogo()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(vhGrid.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(vhGrid.itemIcon);
            }
            if (vo.getUserName() != null) {
                vhGrid.itemTitle.setText(vo.getUserName());
            } else {
                vhGrid.itemTitle.setText("");
            }
            if (vo.getIfRed().equals("2")){
                vhGrid.itemLevel.setVisibility(View.VISIBLE);
            }else{
                vhGrid.itemLevel.setVisibility(View.GONE);
            }
            if (vo.getTitle() != null) {
                vhGrid.itemContent.setText(vo.getTitle());
            } else {
                vhGrid.itemContent.setText("");
            }
            if (vo.getReleaseTime() != null) {
                vhGrid.itemTime.setText(vo.getReleaseTime());
            } else {
                vhGrid.itemTime.setText("");
            }

            int TV_HEIGHT = DataTools.dip2px(context, 12);
            Drawable dra = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            dra.setBounds(0, 0, TV_HEIGHT, TV_HEIGHT);
            vhGrid.itemLook.setCompoundDrawables(dra, null, null, null);
            Drawable drb = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drb.setBounds(0, 0, TV_HEIGHT, TV_HEIGHT);
            vhGrid.itemComment.setCompoundDrawables(drb, null, null, null);
            Drawable drc = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drc.setBounds(0, 0, TV_HEIGHT, TV_HEIGHT);
            vhGrid.itemReward.setCompoundDrawables(drc, null, null, null);

            if (vo.getBrowseNum() != null) {
                vhGrid.itemLook.setText(vo.getBrowseNum());
            } else {
                vhGrid.itemLook.setText("0");
            }
            if (vo.getRemarkNum() != null) {
                vhGrid.itemComment.setText(vo.getRemarkNum());
            } else {
                vhGrid.itemComment.setText("0");
            }
            if (vo.getExceptionalNum() != null) {
                vhGrid.itemReward.setText(vo.getExceptionalNum());
            } else {
                vhGrid.itemReward.setText("0");
            }
            if(vo.getReviewList()!=null&&vo.getReviewList().size()!=0){
                vhGrid.listLayout.setVisibility(View.VISIBLE);
                AllTalkCommentListAdapter allTalkCommentListAdapter = new AllTalkCommentListAdapter(context, vo.getReviewList());
                vhGrid.itemList.setAdapter(allTalkCommentListAdapter);
                vhGrid.itemList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        vhGrid.itemView.performClick();
                    }
                });
            }else{
                vhGrid.listLayout.setVisibility(View.GONE);
            }
            List<String> urlsList = new ArrayList<String>();
            // getItemViewType gives this holder only when picPost has two or more entries, so this
            // check holds for data rows; the top tag and the grid are set only inside it.
            if (vo.getPicPost() != null) {
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    if (vo.getPicPost().get(i).getPic() != null) {
                        urlsList.add(vo.getPicPost().get(i).getPic());
                    }
                }
                final List<String> urls = new ArrayList<>();
                // Exactly four pictures use 2 columns and show itemFour, giving a 2-by-2 grid. Any
                // other count uses 3 columns, so 5 pictures fill one row of 3 and one of 2.
                if (vo.getPicPost().size() == 4) {
                    vhGrid.itemFour.setVisibility(View.VISIBLE);
                    vhGrid.singleGrid.setNumColumns(2);
                } else {
                    vhGrid.itemFour.setVisibility(View.GONE);
                    vhGrid.singleGrid.setNumColumns(3);
                }
                // The grid adapter gets the full picPost list, including entries whose pic is
                // null.
                TalkGridAdapter adapter = new TalkGridAdapter(context, vo.getPicPost());
                vhGrid.singleGrid.setAdapter(adapter);
                // Each URL has its last character replaced with "5". Null or empty getPic()
                // values are skipped.
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    if (vo.getPicPost().get(i).getPic() == null || vo.getPicPost().get(i).getPic().isEmpty()) {
                        continue;
                    }
                    // For a pic of "abc1" the buffer becomes "abc5"; a one-character pic becomes
                    // "5".
                    StringBuffer stringBuffer = new StringBuffer(vo.getPicPost().get(i).getPic());
                    stringBuffer.replace(vo.getPicPost().get(i).getPic().length() -1, vo.getPicPost().get(i).getPic().length(), "5");
                    urls.add(stringBuffer.toString());
                }
                if(vo.isListTop()){
                    vhGrid.itemTop.setVisibility(View.VISIBLE);
                }else{
                    vhGrid.itemTop.setVisibility(View.GONE);
                }
                // A tap on any grid cell is passed to the row, the same as a tap on the post
                // itself.
                vhGrid.singleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        vhGrid.itemView.performClick();
                    }
                });
            }
        }
    }

}
