/*
 * Builds the RecyclerView rows for a list of SearchObj posts, choosing one of two row layouts by
 * how many pictures a post has. getItemViewType classifies each data position, onCreate inflates
 * the matching holder, and onBind fills it from the SearchObj. A post with at most one picture
 * shows a single image that opens the DotViewPager viewer when tapped. A post with more pictures
 * shows a grid of thumbnails whose taps open the viewer at the tapped position. The viewer, the
 * collect flag and the last tapped and selected grid positions belong to the adapter and are
 * shared by every row.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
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
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.bean.SearchObj;
import com.tordemex.cld.imgsel.widget.PhotoView;
import com.tordemex.cld.ui.view.DotViewPager;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.utils.ImageFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchTalkListAdapter extends BaseRecyclerAdapter<SearchObj> {
    /**
     * View type for data rows whose picture list is null or holds at most one entry; onCreate
     * builds a VHItem for it, as it does for any type other than TYPETWO.
     */
    private static final int TYPEONE=5;
    /**
     * View type for rows with two or more pictures, the only type for which onCreate builds a
     * VHGridItem.
     */
    private static final int TYPETWO=6;
    private Context context;
    private List<SearchObj> datas;
    /**
     * Page last selected in the viewer after it was opened from a grid; written by the page-change
     * listener registered in onBind.
     */
    private int selectIndex;
    /**
     * Grid position tapped most recently, shared by all grid rows; the page-change listener
     * refreshes the viewer's image info only when the selected page differs from it.
     */
    private int curIndex;
    /**
     * Viewer shared by every row. It may be null: single photos then get no click listener, and
     * grid taps are forwarded to the row's own click.
     */
    private DotViewPager viewPager;
    private boolean isCollect;
    public SearchTalkListAdapter(Context context, List<SearchObj> datas, DotViewPager view, boolean isCollect) {
        super(context, datas);
        this.context = context;
        this.datas = datas;
        this.viewPager = view;
        this.isCollect = isCollect;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Only TYPETWO gets the grid layout; every other type value that reaches here inflates the
        // list layout. Example: a post with 3 pictures is type 6 and gets a VHGridItem.
        return viewType == TYPETWO
                ? new VHGridItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_grid_item, parent, false))
                : new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_list_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SearchObj vo) {
        // The two holder branches are separate instanceof checks, so at most one runs for a given
        // holder.
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            if(vo.getUserPic()!=null){
                // Error and placeholder both use the default image, so a recycled row shows it
                // while the new avatar loads instead of the previous row's avatar.
                Glide.with(context).load(vo.getUserPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }else{
                // Even with no URL the default drawable goes through Glide, which replaces any
                // request still pending on this reused view.
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            // Text fields are written only for non-null values; a null leaves the text the view
            // already holds.
            if(vo.getUserName()!=null){
                viewHolder.itemTitle.setText(vo.getUserName());
            }
            // itemLevel is set in both directions because the holder may come from a row with the
            // other state.
            if(vo.isRedNet()){
                viewHolder.itemLevel.setVisibility(View.VISIBLE);
            }else{
                viewHolder.itemLevel.setVisibility(View.GONE);
            }
            if(vo.getNamePost()!=null){
                viewHolder.itemContent.setText(vo.getNamePost());
            }
            if(vo.getDatePost()!=null){
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if(vo.getBrowsePost()!=null){
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if(vo.getReplyPost()!=null){
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if(vo.getRewardPost()!=null){
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            // The image is made visible here because an earlier bind of this reused holder may
            // have hidden it.
            if (vo.getPicPost() != null&&vo.getPicPost().size()!=0) {
                viewHolder.singlePhoto.setVisibility(View.VISIBLE);
                // Null picture entries are skipped, so urls can be shorter than getPicPost();
                // entries {x, null} give a urls list of size 1.
                final List<String> urls = new ArrayList<>();
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                        if(vo.getPicPost().get(i).getPic()!=null){
                            urls.add(vo.getPicPost().get(i).getPic());
                        }

                }
                if(vo.getPicPost()!=null){
                    if(viewPager!=null){
                        // The listener captures this bind's urls, so after recycling a tap opens
                        // the pictures of the post bound now.
                        viewHolder.singlePhoto.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                viewPager.setUrls(urls);
                                viewPager.setVisibility(View.VISIBLE);
                                // The viewer always opens at index 0, starting from the image-view
                                // info PhotoView.getImageViewInfo reads from singlePhoto.
                                viewPager.setCurItem(0,PhotoView.getImageViewInfo(viewHolder.singlePhoto));
                            }
                        });
                    }
                    // Only the first URL is displayed; if every entry was null, urls is empty and
                    // the photo is hidden instead.
                    if(!urls.isEmpty()&&urls.get(0)!=null){
                        // A plain substring test on the first URL picks the weights: when it
                        // matches, singlePhoto and singlePhotoTwo both get weight 1, otherwise
                        // singlePhotoTwo gets weight 2. Both branches then load the same first
                        // URL.
                        if(urls.get(0).contains("a_")){
                            LinearLayout.LayoutParams paramsOne =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                            LinearLayout.LayoutParams paramsTwo =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                            viewHolder.singlePhoto.setLayoutParams(paramsOne);
                            viewHolder.singlePhotoTwo.setLayoutParams(paramsTwo);
                            ImageFactory.loadIntoUseFitWidth(context,urls.get(0),R.drawable.default_error,viewHolder.singlePhoto);
                        }else{
                            LinearLayout.LayoutParams paramsOne =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
                            LinearLayout.LayoutParams paramsTwo =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,2.0f);
                            viewHolder.singlePhoto.setLayoutParams(paramsOne);
                            viewHolder.singlePhotoTwo.setLayoutParams(paramsTwo);
                            ImageFactory.loadIntoUseFitWidth(context,urls.get(0),R.drawable.default_error,viewHolder.singlePhoto);
                        }
                    }else{
                        viewHolder.singlePhoto.setVisibility(View.GONE);
                    }
                }

            }else{
                viewHolder.singlePhoto.setVisibility(View.GONE);
            }
            // isCollect is fixed at construction, so every list row of one adapter shows or hides
            // the collect area alike.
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
        }
        if(holder instanceof VHGridItem){
            final VHGridItem vhGridItem= (VHGridItem) holder;
            if(vo.getUserPic()!=null){
                Glide.with(context).load(vo.getUserPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(vhGridItem.itemIcon);
            }else{
                Glide.with(context).load(R.drawable.default_error).into(vhGridItem.itemIcon);
            }
            if(vo.getUserName()!=null){
                vhGridItem.itemTitle.setText(vo.getUserName());
            }
            if(vo.isRedNet()){
                vhGridItem.itemLevel.setVisibility(View.VISIBLE);
            }else{
                vhGridItem.itemLevel.setVisibility(View.GONE);
            }
            if(vo.getNamePost()!=null){
                vhGridItem.itemContent.setText(vo.getNamePost());
            }
            if(vo.getDatePost()!=null){
                vhGridItem.itemTime.setText(vo.getDatePost());
            }
            if(vo.getBrowsePost()!=null){
                vhGridItem.itemLook.setText(vo.getBrowsePost());
            }
            if(vo.getReplyPost()!=null){
                vhGridItem.itemComment.setText(vo.getReplyPost());
            }
            if(vo.getRewardPost()!=null){
                vhGridItem.itemReward.setText(vo.getRewardPost());
            }
            // urls keeps only non-null pictures, while the grid adapter below receives the full
            // getPicPost() list, nulls included.
            final List<String> urls = new ArrayList<>();
            if (vo.getPicPost() != null) {
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                   if(vo.getPicPost().get(i).getPic()!=null){
                       urls.add(vo.getPicPost().get(i).getPic());
                   }

                }
                    // The column count follows the raw entry count. Exactly 4 entries give 2
                    // columns with itemFour shown; any other count uses 3 columns, so 5 entries
                    // fill rows of 3 and 2.
                    if(vo.getPicPost().size()==4){
                        vhGridItem.itemFour.setVisibility(View.VISIBLE);
                        vhGridItem.singleGrid.setNumColumns(2);
                    }else{
                        vhGridItem.itemFour.setVisibility(View.GONE);
                        vhGridItem.singleGrid.setNumColumns(3);
                    }

                    // A new TalkGridAdapter is built on every bind, so a reused grid always shows
                    // the current post's pictures.
                    TalkGridAdapter adapter = new TalkGridAdapter(context, vo.getPicPost());
                    vhGridItem.singleGrid.setAdapter(adapter);
                    vhGridItem.singleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // Without a viewer, the tap is forwarded to the row's itemView so the
                            // row's own click handler reacts instead.
                            if(viewPager!=null){
                                viewPager.setUrls(urls);
                                curIndex=position;
                                viewPager.setVisibility(View.VISIBLE);
                                if(view!=null){
                                    // The tapped cell's tag is cast to TalkGridAdapter.ViewHolder;
                                    // its itemIcon supplies the image info the viewer opens from.
                                    TalkGridAdapter.ViewHolder holder= (TalkGridAdapter.ViewHolder) view.getTag();
                                    viewPager.setCurItem(position,holder.itemIcon.getInfo());
                                }
                                // Each tap registers a new listener bound to this row's grid, so
                                // page changes look up thumbnails in the grid that was tapped.
                                viewPager.setOnAdPageChangeListener(new DotViewPager.OnAdPageChangeListener() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        selectIndex = position;
                                        if (selectIndex != curIndex) {
                                            // Example: tap cell 0, then swipe to page 2.
                                            // selectIndex 2 differs from curIndex 0, so grid child
                                            // 2's icon info is passed to the viewer; a missing
                                            // child leaves the info unchanged.
                                            View view = vhGridItem.singleGrid.getChildAt(position);
                                            if(view!=null){
                                                TalkGridAdapter.ViewHolder holder= (TalkGridAdapter.ViewHolder) view.getTag();
                                                viewPager.setInfo(holder.itemIcon.getInfo());
                                            }
                                        }
                                    }
                                });
                            }else{
                                vhGridItem.itemView.performClick();
                            }
                        }
                    });
                }
            }
        }

    @Override
    public int getItemViewType(int position) {
        // Header positions return mHeaderViews keys. Footer keys are indexed after subtracting
        // headers and data rows. A data row reads datas at position minus the header count, and
        // gets TYPETWO only if it has more than one picture. Example: with 1 header and 5 data
        // rows, position 3 reads datas.get(2) and position 6 is footer index 0.
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) :
                isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount()) : datas.get(position-getHeadersCount()).getPicPost()!=null&&datas.get(position-getHeadersCount()).getPicPost().size()>1?TYPETWO:TYPEONE;
    }

    /**
     * Holder for the list layout; its views are looked up once here so onBind can reuse them.
     */
    public class VHItem extends BaseRecyclerAdapter<SearchObj>.Holder {
        ImageView itemIcon;
        ImageView itemLevel;
        TextView itemTitle;
        TextView itemContent;
        TextView itemTime;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;
        ImageView singlePhoto;
        ImageView singlePhotoTwo;
        RelativeLayout collectLayout;
        LinearLayout listLayout;
        TextView itemMore;
        MyListView itemList;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon= (ImageView) convertView.findViewById(R.id.itemIcon);
            itemLevel= (ImageView) convertView.findViewById(R.id.itemLevel);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
            itemContent= (TextView) convertView.findViewById(R.id.itemContent);
            itemTime= (TextView) convertView.findViewById(R.id.itemTime);
            itemLook= (TextView) convertView.findViewById(R.id.itemLook);
            itemComment= (TextView) convertView.findViewById(R.id.itemComment);
            itemReward= (TextView) convertView.findViewById(R.id.itemReward);
            singlePhoto= (ImageView) convertView.findViewById(R.id.singlePhoto);
            singlePhotoTwo= (ImageView) convertView.findViewById(R.id.singlePhotoTwo);
            collectLayout = (RelativeLayout) convertView.findViewById(R.id.collectLayout);
            listLayout = (LinearLayout) convertView.findViewById(R.id.listLayout);
            itemMore= (TextView) convertView.findViewById(R.id.itemMore);
            itemList= (MyListView) convertView.findViewById(R.id.itemList);
        }
    }
    public class VHGridItem extends BaseRecyclerAdapter<SearchObj>.Holder {
        ImageView itemIcon;
        ImageView itemLevel;
        TextView itemFour;
        TextView itemTitle;
        TextView itemContent;
        TextView itemTime;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;
        MyGridView singleGrid;
        RelativeLayout collectLayout;
        LinearLayout listLayout;
        TextView itemMore;
        MyListView itemList;
        public VHGridItem(View convertView) {
            super(convertView);
            itemIcon= (ImageView) convertView.findViewById(R.id.itemIcon);
            itemLevel= (ImageView) convertView.findViewById(R.id.itemLevel);
            itemFour= (TextView) convertView.findViewById(R.id.itemFour);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
            itemContent= (TextView) convertView.findViewById(R.id.itemContent);
            itemTime= (TextView) convertView.findViewById(R.id.itemTime);
            itemLook= (TextView) convertView.findViewById(R.id.itemLook);
            itemComment= (TextView) convertView.findViewById(R.id.itemComment);
            itemReward= (TextView) convertView.findViewById(R.id.itemReward);
            // In the grid layout the R.id.singlePhoto id belongs to a MyGridView, hence this cast
            // rather than ImageView.
            singleGrid= (MyGridView) convertView.findViewById(R.id.singlePhoto);
            collectLayout = (RelativeLayout) convertView.findViewById(R.id.collectLayout);
            listLayout = (LinearLayout) convertView.findViewById(R.id.listLayout);
            itemMore= (TextView) convertView.findViewById(R.id.itemMore);
            itemList= (MyListView) convertView.findViewById(R.id.itemList);
        }
    }
}
