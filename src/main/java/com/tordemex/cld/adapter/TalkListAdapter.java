/*
 * Binds CollectSayObj posts into RecyclerView rows with two layouts: a list row that shows at most
 * one photo when a post has zero or one picture, and a grid row with a nested grid when it has
 * more than one. Both rows fill the same author, time, counter and review fields, and taps on
 * their image areas are passed on to the row's own click. When isCollect is set, each row shows a
 * collect area whose tap opens a confirm dialog. Confirming posts a request built in the shared
 * params map, and a successful reply removes that post from datas and redraws the list. Data
 * positions are offset by the header views held by the base adapter.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.tordemex.cld.bean.CollectSayObj;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DotViewPager;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.ImageFactory;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkListAdapter extends BaseRecyclerAdapter<CollectSayObj> {


    /**
     * View-type codes chosen in getItemViewType; onCreate builds a grid holder for TYPETWO and a
     * list holder for anything else.
     */
    private static final int TYPEONE = 5;
    private static final int TYPETWO = 6;
    private  Context context;

    private List<CollectSayObj> datas;
    private DotViewPager viewPager;
    /**
     * Fixed at construction; when true, every row shows collectLayout and hides its review list.
     */
    private boolean isCollect;
    /**
     * Holds the latest dialog so its own button listeners can dismiss it; each initTwoDialog call
     * replaces it.
     */
    private TwoButtonDialog dialog;
    /**
     * Shared by every postStatue call; each call overwrites the PostId and Type keys, so values
     * from an earlier request are replaced, not added to.
     */
    Map<String, String> params = new HashMap<>();
    private int selectIndex;
    private int curIndex;




    public TalkListAdapter(Context context, List<CollectSayObj> datas, DotViewPager viewPager, boolean isCollect) {
        super(context, datas);
        this.context = context;
        this.context = context;

        this.datas = datas;
        this.viewPager = viewPager;
        this.isCollect = isCollect;

    }


    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {

        // Every view type other than TYPETWO falls back to the list-row layout.
        return (viewType == TYPETWO) ? new VHGridItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_grid_item, parent, false))
                : new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_list_item, parent, false));

    }

    /**
     * Both holder types are filled from the same post. Null fields are skipped, so a recycled row
     * keeps the text it showed for its previous post.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final CollectSayObj data) {
        CollectSayObj vo = data;


        if (viewHolder instanceof VHItem) {
            final VHItem viewHolder1 = (VHItem) viewHolder;
            // Glide shows default_error both while loading and if the load fails; with a null
            // userPic no load starts and the icon keeps its current image.
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        //设置错误图片
                        .error(R.drawable.default_error)
                        //设置占位图片
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder1.itemIcon);
            }

            // A missing or empty picture list hides the photo; otherwise the first picture is
            // loaded at fit-to-width size.
            if ((vo.getPicPost() == null) || (vo.getPicPost().size() == 0)) {
                viewHolder1.singlePhoto.setVisibility(View.GONE);
            } else {
                viewHolder1.singlePhoto.setVisibility(View.VISIBLE);
                ImageFactory.loadIntoUseFitWidth(context,vo.getPicPost().get(0).getPic(), R.drawable.default_error,
                        viewHolder1.singlePhoto);

            }

            if (vo.getDatePost() != null) {
                viewHolder1.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserName() != null) {
                viewHolder1.itemTitle.setText(vo.getUserName());
            }

            if (vo.getBrowsePost() != null) {
                viewHolder1.itemLook.setText(vo.getBrowsePost());
            }

            if (vo.getReplyPost() != null) {
                viewHolder1.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder1.itemReward.setText(vo.getRewardPost());
            }
            if (vo.getNamePost() != null) {
                viewHolder1.itemContent.setText(vo.getNamePost());
            }

            if (vo.isRedNet()){
                viewHolder1.itemLevel.setVisibility(View.VISIBLE);
            }else {
                viewHolder1.itemLevel.setVisibility(View.GONE);
            }
            // A new nested adapter is built from the post's review list on every bind; a null or
            // empty list hides the whole review area.
            if ((vo.getReviewList() != null) && (vo.getReviewList().size() != 0)) {
                viewHolder1.listLayout.setVisibility(View.VISIBLE);
                AllTalkCommentListAdapter allTalkCommentListAdapter = new AllTalkCommentListAdapter(context,vo.getReviewList());
                viewHolder1.itemList.setAdapter(allTalkCommentListAdapter);


            } else {
                viewHolder1.listLayout.setVisibility(View.GONE);

            }

            // Gathers the non-null picture paths. In this row type picPost has at most one entry,
            // because getItemViewType sends larger lists to the grid layout, so urlsList holds
            // zero or one path.
            if ((vo.getPicPost() != null) && (vo.getPicPost().size() != 0)) {
                List<String> urlsList = new ArrayList<>();
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    if (vo.getPicPost().get(i).getPic() != null) {
                        urlsList.add(vo.getPicPost().get(i).getPic());
                    }
                }


                // Taps on the photo are passed on to the row, so the photo reacts like the rest of
                // the item.
                viewHolder1.singlePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder1.itemView.performClick();
                    }
                });
                List<String> urls = urlsList;
                // The block below runs only when the first path is non-null; it sets weights on
                // both photo slots and then loads the first picture into singlePhoto again.
                if ((vo.getPicPost() != null) && (urls.size() != 0)) {
                    if (urls.get(0) != null) {
                        // paths containing "a_" get equal weights for both photo slots
                        if (urls.get(0).contains("a_")) {
                            LinearLayout.LayoutParams layoutParamsOne = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                            LinearLayout.LayoutParams layoutParamsTwo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                            viewHolder1.singlePhoto.setLayoutParams(layoutParamsOne);
                            viewHolder1.singlePhotoTwo.setLayoutParams(layoutParamsTwo);


                            ImageFactory.loadIntoUseFitWidth(context,urls.get(0), R.drawable.default_error,
                                    viewHolder1.singlePhoto);

                        } else {
                            // Otherwise the second slot gets twice the weight of the first.
                            LinearLayout.LayoutParams layoutParamsOne = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                            LinearLayout.LayoutParams layoutParamsTwo = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,2f);
                            viewHolder1.singlePhoto.setLayoutParams(layoutParamsOne);
                            viewHolder1.singlePhotoTwo.setLayoutParams(layoutParamsTwo);

                            ImageFactory.loadIntoUseFitWidth(context,urls.get(0), R.drawable.default_error,
                                    viewHolder1.singlePhoto);
                        }

                    }

                }
            }





            // This runs after the review block, so in collect mode the review area stays hidden
            // even for posts that have reviews; moving it earlier would let the review block show
            // it again.
            if (isCollect) {
                viewHolder1.collectLayout.setVisibility(View.VISIBLE);
                viewHolder1.collectLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // RealPosition is captured at bind time and later used directly as an
                        // index into datas.
                        initTwoDialog(RealPosition);
                    }
                });
                viewHolder1.listLayout.setVisibility(View.GONE);
            } else {
                viewHolder1.collectLayout.setVisibility(View.GONE);
            }

        }
        if (viewHolder instanceof VHGridItem) {
            final VHGridItem viewHolders = (VHGridItem) viewHolder;
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        //设置错误图片
                        .error(R.drawable.default_error)
                        //设置占位图片
                        .placeholder(R.drawable.default_error)
                        .into(viewHolders.itemIcon);

            }

            List<String> urlsList = new ArrayList<>();
            // Every post bound here has more than one picture, per getItemViewType, so this check
            // passes and the rest of the row is filled inside it.
            if (vo.getPicPost() != null) {
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    if (vo.getPicPost().get(i).getPic() != null) {
                        urlsList.add(vo.getPicPost().get(i).getPic());
                    }
                }

                // Exactly four pictures use two columns, giving a 2 by 2 grid, and show itemFour;
                // any other count uses three columns, so five pictures fill one row of three and
                // one row of two.
                if (vo.getPicPost().size() == 4){

                    viewHolders.singleGrid.setNumColumns(2);
                    viewHolders.itemFour.setVisibility(View.VISIBLE);
                }else {
                    viewHolders.itemFour.setVisibility(View.GONE);
                    viewHolders.singleGrid.setNumColumns(3);
                }
                // The grid adapter receives the raw picPost list, including any entries whose path
                // is null.
                TalkGridAdapter talkGridAdapter = new TalkGridAdapter(context,vo.getPicPost());
                viewHolders.singleGrid.setAdapter(talkGridAdapter);

                // A tap on any grid cell is forwarded to the row's own click, whichever cell was
                // tapped.
                viewHolders.singleGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        viewHolders.itemView.performClick();
                    }
                });

                if (vo.getDatePost() != null) {

                    viewHolders.itemTime.setText(vo.getDatePost());
                }
                if (vo.getUserName() != null) {
                    viewHolders.itemTitle.setText(vo.getUserName());
                }

                if (vo.getBrowsePost() != null) {
                    viewHolders.itemLook.setText(vo.getBrowsePost());
                }

                if (vo.getReplyPost() != null) {
                    viewHolders.itemComment.setText(vo.getReplyPost());
                }
                if (vo.getRewardPost() != null) {
                    viewHolders.itemReward.setText(vo.getRewardPost());
                }
                if (vo.getNamePost() != null) {
                    viewHolders.itemContent.setText(vo.getNamePost());
                }
                if ((vo.getReviewList() != null) && (vo.getReviewList().size() != 0)) {
                    viewHolders.listLayout.setVisibility(View.VISIBLE);
                    AllTalkCommentListAdapter allTalkCommentListAdapter = new AllTalkCommentListAdapter(context,vo.getReviewList());
                    viewHolders.itemList.setAdapter(allTalkCommentListAdapter);


                } else {
                    viewHolders.listLayout.setVisibility(View.GONE);

                }

                if (vo.isRedNet()){
                    viewHolders.itemLevel.setVisibility(View.VISIBLE);
                }else {
                    viewHolders.itemLevel.setVisibility(View.GONE);
                }


                // Placed after the review block for the same reason as in the list row, so collect
                // mode keeps the review area hidden.
                if (isCollect) {
                    viewHolders.collectLayout.setVisibility(View.VISIBLE);
                    viewHolders.collectLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initTwoDialog(RealPosition);
                        }
                    });
                    viewHolders.listLayout.setVisibility(View.GONE);
                } else {
                    viewHolders.collectLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the request for the post at the given index of datas, putting its PostId and the value
     * of getIfSomething as Type into the shared params map and posting them through
     * ServiceHelper.postUrl.
     */
    private void postStatue(final int position) {

        final CollectSayObj item = datas.get(position);
        params.put("PostId", item.getPostId());
        params.put("Type", item.getIfSomething());

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_DELECT_MY_COLLECT, params, new UrlCallBack() {
            @Override
            public void onError(Exception ex) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaC", response);
                // The reply is parsed into StatueObjResponse; only a non-null data part whose
                // isStatue is true counts as success, and any other reply leaves the list
                // unchanged.
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null && res.getData().isStatue()) {

                        // The entry captured when the request was sent is removed, even if the
                        // list changed before the response arrives.
                        datas.remove(item);
                        ToastUtils.toast(context, "取消收藏成功");
                        // Redraws every row after the removal, so later rows rebind with their
                        // shifted positions.
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * List-row holder; its views are looked up once per inflated view and reused on every bind.
     */
    public class VHItem extends Holder {
        public ImageView itemIcon;
        public MyListView itemList;
        public TextView itemTitle;
        public TextView itemContent;
        public ImageView singlePhoto;
        public ImageView singlePhotoTwo;
        public ImageView itemLevel;
        public TextView itemTime;
        public TextView itemLook;
        public TextView itemComment;
        public TextView itemReward;
        public RelativeLayout collectLayout;
        public LinearLayout listLayout;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemList = (MyListView) convertView.findViewById(R.id.itemList);
            itemLevel = (ImageView) convertView.findViewById(R.id.itemLevel);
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
        }
    }

    /**
     * Grid-row holder; the grid layout places its MyGridView under the singlePhoto id, which is
     * why singleGrid is found by that id.
     */
    public class VHGridItem extends Holder {
        ImageView itemIcon;
        MyListView itemList;
        public TextView itemTitle;
        public TextView itemContent;
        public TextView itemTime;
        public TextView itemLook;
        public TextView itemComment;
        public TextView itemReward;
        public ImageView itemLevel;
        public TextView itemFour;
        public RelativeLayout collectLayout;
        public LinearLayout listLayout;
        public MyGridView singleGrid;

        public VHGridItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);

            itemList = (MyListView) convertView.findViewById(R.id.itemList);
            itemLevel = (ImageView) convertView.findViewById(R.id.itemLevel);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
            itemFour = (TextView) convertView.findViewById(R.id.itemFour);
            singleGrid = (MyGridView) convertView.findViewById(R.id.singlePhoto);
            collectLayout = (RelativeLayout) convertView.findViewById(R.id.collectLayout);

            listLayout = (LinearLayout) convertView.findViewById(R.id.listLayout);
        }

    }

    /**
     * Header positions come first, then data rows, then footers. Data rows map into datas by
     * subtracting the header count: with one header, position 3 reads datas.get(2). A post with
     * more than one picture gets TYPETWO, and anything else, including a null picture list, gets
     * TYPEONE.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        }
        if (isFooterViewPos(position)) {
            // Footer indices count from the first footer: with one header and four data items,
            // position 5 is footer 0.
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }

        if ((datas.get(position - getHeadersCount()).getPicPost() != null) && (datas.get(position - getHeadersCount()).getPicPost().size() > 1)) {
            return TYPETWO;
        }
        return TYPEONE;
    }

    /**
     * Builds and shows a two-button confirm dialog. Confirming runs postStatue for the captured
     * position before dismissing, and cancelling only dismisses, so no request is sent until the
     * confirm button is pressed.
     */
    private void initTwoDialog(final int position) {

        dialog = new TwoButtonDialog(context, "确定取消收藏该微说？",
                "确认", "取消", new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                postStatue(position);


                dialog.dismiss();
            }


        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
