/*
 * Binds post summaries to a RecyclerView and picks one of five row layouts for each post.
 * getItemViewType reads the shared type string and each post's image type to choose a view-type
 * constant. onCreate inflates the matching layout into one of five holder classes, and onBind
 * checks which holder it got and fills it from the PostList. Header and footer positions are
 * resolved before any post is read, so data indices are shifted by the header count. setType
 * refreshes every row, while the isCream flag set through IsCream only affects rows bound
 * afterwards.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.ImageFactory;

import java.util.List;

/**
 * Every row shows title, time, author, circle names, three counters with 12 dp icons and a
 * featured marker (itemIconBg). The holders differ only in how images are shown: one thumbnail
 * (VHItem, VHTwoItem), a grid adapter (VHThreeItem) or fixed ImageView children (VHFourItem,
 * VHFiveItem).
 */
public class HomeRecyclerAdapter extends BaseRecyclerAdapter<PostList> {

    private Context context;
    /**
     * View-type ids returned by getItemViewType and matched in onCreate. TYPEONE has no branch of
     * its own there and reaches the default VHItem layout, as does any other value.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private static final int TYPETHREE = 13;
    private static final int TYPEFOUR = 14;
    private static final int TYPEFIVE = 15;
    /**
     * Selects the mapping in getItemViewType: "3" allows image types 1 and 2, and "1" allows 2 to
     * 5. Any other value, or an image type outside those sets, yields TYPEONE. It is compared with
     * equals, so it must not be null.
     */
    private String type = "1";
    /**
     * The list reference given to the constructor. getItemViewType reads imgType from it at
     * position minus header count, so it must stay in step with the list the rows are bound from.
     */
    private List<PostList> datas;
    /**
     * Only when this is true does onBind touch itemIconBg; when false, its visibility stays as the
     * layout or an earlier bind left it.
     */
    private boolean isCream;//是否是精华列表要显示精华标记

    /**
     * notifyDataSetChanged makes every visible row ask getItemViewType again, so a row may be
     * re-created with a different holder under the new mapping.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * The context is kept for the Glide, resource and dip conversion calls in onBind, and the list
     * for getItemViewType.
     */
    public HomeRecyclerAdapter(Context context, List<PostList> mDatas) {
        super(context, mDatas);
        this.datas = mDatas;
        this.context = context;
    }

    /**
     * Only stores the flag; nothing is refreshed here, so rows already on screen keep their marker
     * state until they are bound again.
     */
    public void IsCream(boolean isCream) {
        this.isCream = isCream;
    }

    /**
     * Maps each view type to its layout and holder. attachToRoot is false because RecyclerView
     * adds the inflated view to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPETWO) {
            return new VHTwoItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_two, parent,
                    false));
        } else if (viewType == TYPETHREE) {
            return new VHThreeItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_three, parent,
                    false));
        } else if (viewType == TYPEFOUR) {
            return new VHFourItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_four, parent,
                    false));
        } else if (viewType == TYPEFIVE) {
            return new VHFiveItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_five, parent,
                    false));
        } else {
            // TYPEONE and any unlisted view type land here and get the single-thumbnail VHItem
            // layout.
            return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item, parent,
                    false));
        }

    }

    /**
     * The instanceof checks are separate ifs, but each holder class matches exactly one of them,
     * since all five extend the base Holder directly and none extends another. Text fields are
     * written only for non-null values; for a null value the TextView keeps whatever it already
     * shows.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder hold, int RealPosition,
                       final PostList vo) {
        if (hold instanceof VHItem) {
            final VHItem viewHolder = (VHItem) hold;
            //是否有视频
            if (vo.getIsVideo() != null) {
                if (vo.getIsVideo().equals("1")) {
                    viewHolder.itemVedio.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemVedio.setVisibility(View.GONE);
                }
            } else {
                viewHolder.itemVedio.setVisibility(View.GONE);
            }
            //列表缩略图
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                Glide.with(context).load(vo.getPicPost().get(0).getPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error)
                        .into(viewHolder.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            //帖子名
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            //发帖时间
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            //发帖人
            if (vo.getUserPost() != null) {
                viewHolder.itemAuthor.setText(vo.getUserPost());
            }
            // Builds the circle label from at most the first two entries: index 0 is appended as
            // it is and index 1 after a "/". Later entries hit no case and are skipped. Example:
            // names A, B, C give "A/B", a single entry gives "A", and an empty list sets empty
            // text.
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
            //判断帖子是否是精华
            if (isCream) {
                if (vo.isCream() == true) {
                    viewHolder.itemIconBg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemIconBg.setVisibility(View.GONE);
                }
            }

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            // One 12 dp size, converted to pixels by DataTools.dip2px, is used as both width and
            // height for all three counter icons so they line up beside the numbers.
            int paddingpxImg = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable2 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemReward.setCompoundDrawables(drawable3, null, null, null);
        }

        // TYPETWO row: the same text and counter handling as the first block, but the thumbnail is
        // handled through ImageFactory.
        if (hold instanceof VHTwoItem) {
            final VHTwoItem viewHolder = (VHTwoItem) hold;

            //列表缩略图
            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(0).getPic(), R.drawable.default_error, viewHolder.itemIcon);
                }
            }

            //是否有视频
            if (vo.getIsVideo() != null) {
                if (vo.getIsVideo().equals("1")) {
                    viewHolder.itemVedio.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemVedio.setVisibility(View.GONE);
                }
            } else {
                viewHolder.itemVedio.setVisibility(View.GONE);
            }

            //帖子名
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            //发帖时间
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            //发帖人
            if (vo.getUserPost() != null) {
                viewHolder.itemAuthor.setText(vo.getUserPost());
            }
            //所属板块（可能有两个，用"/"拼接）
            if (vo.getCircleList() != null) {
                StringBuffer stringBuffer = new StringBuffer();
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

            //判断帖子是否是精华
            if (isCream) {
                if (vo.isCream() == true) {
                    viewHolder.itemIconBg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemIconBg.setVisibility(View.GONE);
                }
            }

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            int paddingpxImg = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable2 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemReward.setCompoundDrawables(drawable3, null, null, null);
        }
        // Grid row (TYPETHREE): it has no single thumbnail and no video marker; its images come
        // from a grid adapter set at the end of this block.
        if (hold instanceof VHThreeItem) {
            final VHThreeItem viewHolder = (VHThreeItem) hold;
            //帖子名
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            //发帖时间
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            //发帖人
            if (vo.getUserPost() != null) {
                viewHolder.itemAuthor.setText(vo.getUserPost());
            }
            //所属板块（可能有两个，用"/"拼接）
            if (vo.getCircleList() != null) {
                StringBuffer stringBuffer = new StringBuffer();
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

            //判断帖子是否是精华
            if (isCream) {
                if (vo.isCream() == true) {
                    viewHolder.itemIconBg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemIconBg.setVisibility(View.GONE);
                }
            }

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            int paddingpxImg = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable2 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemReward.setCompoundDrawables(drawable3, null, null, null);

            //设置三张图并且响应点击事件由进入详情来处理

            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    final HomeGridAdapter gridAdapter = new HomeGridAdapter(context, vo.getPicPost());
                    gridAdapter.setResId(R.layout.fragment_home_grid_img_three_item);
                    gridAdapter.setType(3);
                    viewHolder.itemGrid.setAdapter(gridAdapter);
                    // Taps on grid cells are forwarded to the row, so tapping an image runs the
                    // same click handling as tapping anywhere else on the row rather than a
                    // separate per-image action.
                    viewHolder.itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // itemView is the row's root view, and performClick runs whatever
                            // click listener is set on it.
                            viewHolder.itemView.performClick();
                        }
                    });
                }
            }
        }
        // Two-picture row: the images go into itemGrid, a LinearLayout whose first two children
        // must be ImageViews, because they are fetched by index and cast.
        if (hold instanceof VHFourItem) {
            final VHFourItem viewHolder = (VHFourItem) hold;
            //帖子名
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            //发帖时间
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            //发帖人
            if (vo.getUserPost() != null) {
                viewHolder.itemAuthor.setText(vo.getUserPost());
            }
            //所属板块（可能有两个，用"/"拼接）
            if (vo.getCircleList() != null) {
                StringBuffer stringBuffer = new StringBuffer();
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

            //判断帖子是否是精华
            if (isCream) {
                if (vo.isCream() == true) {
                    viewHolder.itemIconBg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemIconBg.setVisibility(View.GONE);
                }
            }

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            int paddingpxImg = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable2 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemReward.setCompoundDrawables(drawable3, null, null, null);

            //最多加载前两张图到 itemGrid 的子 ImageView

            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    for (int i = 0; i < vo.getPicPost().size(); i++) {
                        if (i < 2) {
                            ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(i).getPic(), R.drawable.default_error,
                                    (ImageView) viewHolder.itemGrid.getChildAt(i));
                        }
                    }
                }
            }
        }
        // Three-picture row: it works like the two-picture row, but fills up to three ImageView
        // children of itemGrid.
        if (hold instanceof VHFiveItem) {
            final VHFiveItem viewHolder = (VHFiveItem) hold;
            //帖子名
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            //发帖时间
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            //发帖人
            if (vo.getUserPost() != null) {
                viewHolder.itemAuthor.setText(vo.getUserPost());
            }
            //所属板块（可能有两个，用"/"拼接）
            if (vo.getCircleList() != null) {
                StringBuffer stringBuffer = new StringBuffer();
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

            //判断帖子是否是精华
            if (isCream) {
                if (vo.isCream() == true) {
                    viewHolder.itemIconBg.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemIconBg.setVisibility(View.GONE);
                }
            }

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            int paddingpxImg = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            Drawable drawable2 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemComment.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = context.getResources().getDrawable(R
                    .drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, paddingpxImg, paddingpxImg);//必须设置图片大小，否则不显示
            viewHolder.itemReward.setCompoundDrawables(drawable3, null, null, null);

            //最多加载前三张图到 itemGrid 的子 ImageView
            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    for (int i = 0; i < vo.getPicPost().size(); i++) {
                        if (i < 3) {
                            ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(i).getPic(), R.drawable.default_error,
                                    (ImageView) viewHolder.itemGrid.getChildAt(i));
                        }
                    }
                }
            }
        }
    }

    /**
     * Holder for the single-thumbnail layout (TYPEONE and the default). Every view is looked up
     * once by id at creation, so onBind only reads fields. Each holder relies on its own layout
     * containing every id it looks up.
     */
    class VHItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemIcon;
        ImageView itemVedio;
        ImageView itemIconBg;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemCircle;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHItem(View itemView) {
            super(itemView);
            itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
            itemVedio = (ImageView) itemView.findViewById(R.id.itemVedio);
            itemIconBg = (ImageView) itemView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemTime = (TextView) itemView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) itemView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) itemView.findViewById(R.id.itemCircle);
            itemLook = (TextView) itemView.findViewById(R.id.itemLook);
            itemComment = (TextView) itemView.findViewById(R.id.itemComment);
            itemReward = (TextView) itemView.findViewById(R.id.itemReward);

        }
    }

    /**
     * Holder for fragment_hor_item_two. It has the same fields as VHItem, but onBind fills
     * itemIcon through ImageFactory instead of calling Glide directly.
     */
    class VHTwoItem extends BaseRecyclerAdapter<PostList>.Holder {
        ImageView itemIcon;
        ImageView itemIconBg;
        ImageView itemVedio;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemCircle;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHTwoItem(View itemView) {
            super(itemView);
            itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) itemView.findViewById(R.id.itemIconBg);
            itemVedio = (ImageView) itemView.findViewById(R.id.itemVedio);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemTime = (TextView) itemView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) itemView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) itemView.findViewById(R.id.itemCircle);
            itemLook = (TextView) itemView.findViewById(R.id.itemLook);
            itemComment = (TextView) itemView.findViewById(R.id.itemComment);
            itemReward = (TextView) itemView.findViewById(R.id.itemReward);

        }
    }

    /**
     * Holder for fragment_hor_item_three. itemGrid is a MyGridView that receives a HomeGridAdapter
     * in onBind, and this layout has no thumbnail or video marker view.
     */
    class VHThreeItem extends BaseRecyclerAdapter<PostList>.Holder {
        MyGridView itemGrid;
        ImageView itemIconBg;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemCircle;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHThreeItem(View itemView) {
            super(itemView);
            itemGrid = (MyGridView) itemView.findViewById(R.id.itemGrid);
            itemIconBg = (ImageView) itemView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemTime = (TextView) itemView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) itemView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) itemView.findViewById(R.id.itemCircle);
            itemLook = (TextView) itemView.findViewById(R.id.itemLook);
            itemComment = (TextView) itemView.findViewById(R.id.itemComment);
            itemReward = (TextView) itemView.findViewById(R.id.itemReward);

        }
    }

    /**
     * Holder for fragment_hor_item_four. itemGrid is a plain LinearLayout whose ImageView children
     * are filled by index in onBind.
     */
    class VHFourItem extends BaseRecyclerAdapter<PostList>.Holder {
        LinearLayout itemGrid;
        ImageView itemIconBg;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemCircle;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHFourItem(View itemView) {
            super(itemView);
            itemGrid = (LinearLayout) itemView.findViewById(R.id.itemGrid);
            itemIconBg = (ImageView) itemView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemTime = (TextView) itemView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) itemView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) itemView.findViewById(R.id.itemCircle);
            itemLook = (TextView) itemView.findViewById(R.id.itemLook);
            itemComment = (TextView) itemView.findViewById(R.id.itemComment);
            itemReward = (TextView) itemView.findViewById(R.id.itemReward);

        }
    }

    /**
     * Holder for fragment_hor_item_five. Its fields are identical to VHFourItem, but onBind fills
     * up to three children of itemGrid.
     */
    class VHFiveItem extends BaseRecyclerAdapter<PostList>.Holder {
        LinearLayout itemGrid;
        ImageView itemIconBg;
        TextView itemTitle;
        TextView itemTime;
        TextView itemAuthor;
        TextView itemCircle;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;

        public VHFiveItem(View itemView) {
            super(itemView);
            itemGrid = (LinearLayout) itemView.findViewById(R.id.itemGrid);
            itemIconBg = (ImageView) itemView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
            itemTime = (TextView) itemView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) itemView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) itemView.findViewById(R.id.itemCircle);
            itemLook = (TextView) itemView.findViewById(R.id.itemLook);
            itemComment = (TextView) itemView.findViewById(R.id.itemComment);
            itemReward = (TextView) itemView.findViewById(R.id.itemReward);

        }
    }

    /**
     * Header positions come first, then posts, then footers. A header returns the mHeaderViews key
     * at the same index as its position. A footer subtracts the header and post counts, so 1
     * header and 10 posts make position 11 the footer at index 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }

        // Post positions are shifted by the header count, so with 1 header, position 3 reads
        // datas.get(2). Example: type "1" with imgType 3 gives TYPETHREE, the grid layout. Type
        // "3" with imgType 2 gives TYPETWO, just as type "1" does. Type "3" with imgType 4 matches
        // nothing.
        if (type.equals("3") && datas.get(position - getHeadersCount()).getImgType() == 1) {
            return TYPEONE;
        } else if (type.equals("3") && datas.get(position - getHeadersCount()).getImgType() == 2) {
            return TYPETWO;
        } else if (type.equals("1") && datas.get(position - getHeadersCount()).getImgType() == 5) {
            return TYPEFIVE;
        } else if (type.equals("1") && datas.get(position - getHeadersCount()).getImgType() == 4) {
            return TYPEFOUR;
        } else if (type.equals("1") && datas.get(position - getHeadersCount()).getImgType() == 3) {
            return TYPETHREE;
        } else if (type.equals("1") && datas.get(position - getHeadersCount()).getImgType() == 2) {
            return TYPETWO;
        }

        // Any combination not matched above, such as type "1" with imgType 1 or type "2" with any
        // image type, ends here and uses the single-thumbnail layout.
        return TYPEONE;
    }
}
