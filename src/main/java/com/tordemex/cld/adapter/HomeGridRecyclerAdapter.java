/*
 * Binds post summaries (PostList) for the home page's second-level screens in one of three row
 * layouts, chosen by the type given to the constructor. getItemViewType maps that type to a view
 * type code for every content row, onCreate turns the code into a holder over the matching layout,
 * and onBind fills whichever holder arrives. Header and footer positions keep the keys stored by
 * BaseRecyclerAdapter. The first two layouts show a cover, title, author and counts with an
 * essence marker; the third fits its cover to the width and shows title, author, browse and reply
 * counts.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CircleList;
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.ImageFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 二级页面 状态
 */
public class HomeGridRecyclerAdapter extends BaseRecyclerAdapter<PostList> {

    private Context context;
    private List<PostList> datas;
    private List<Integer> mHeights;
    /**
     * View type codes for content rows; getItemViewType returns one of them and onCreate uses it
     * to pick a layout.
     */
    private static final int TYPEONE = 5, TYPETWO = 6, TYPETHREE = 7;
    /**
     * Screen type from the constructor; it decides the content view type and whether mHeights is
     * filled.
     */
    private int type = 0;

    public HomeGridRecyclerAdapter(Context context, List<PostList> datas, int type) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
        this.type = type;

        mHeights = new ArrayList<>();
        // Only type 6, which maps to the third layout, fills mHeights, one entry per item present
        // at construction; Math.random() lies in [0, 1), so each entry is an int from 100 to 399,
        // e.g. 0.5 gives 250.
        if (type == 6) {
            for (int i = 0; i < datas.size(); i++) {
                mHeights.add((int) (100 + Math.random() * 300));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // TYPEONE builds VHOneItem and TYPETWO builds VHTwoItem; any other code, TYPETHREE
        // included, builds VHThreeItem. Each layout is inflated against parent without attaching
        // it.
        return viewType == TYPEONE ? new VHOneItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_grid_one, parent, false)) :
                viewType == TYPETWO ? new VHTwoItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_grid_two, parent, false)) : new VHThreeItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item_grid_three, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, PostList vo) {
        if (viewHolder instanceof VHOneItem) {
            VHOneItem item = (VHOneItem) viewHolder;

            // Only the first picture of picPost becomes the cover; a null or empty list leaves the
            // image view untouched.
            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    Glide.with(context)
                            .load(vo.getPicPost().get(0).getPic())
                            .error(R.drawable.default_error)
                            .placeholder(R.drawable.default_error)
                            .into(item.itemIcon);
                }
            }
            if (vo.getNamePost() != null) {
                item.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getBrowsePost() != null) {
                item.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getUserPost() != null) {
                item.itemAuthor.setText(vo.getUserPost());
            }

            // Essence posts show the itemIconBg marker; setting GONE otherwise hides a marker left
            // on a recycled holder.
            if (vo.isIfEssence()) {
                item.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                item.itemIconBg.setVisibility(View.GONE);
            }

            // setCompoundDrawables draws a drawable at its current bounds, so the bounds are set
            // first to a square of 12dp converted to pixels by DataTools.dip2px.
            int iconW = DataTools.dip2px(context, 12);
            Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawable2.setBounds(0, 0, iconW, iconW);
            item.itemLook.setCompoundDrawables(drawable2, null, null, null);
        }

        if (viewHolder instanceof VHTwoItem) {
            VHTwoItem item = (VHTwoItem) viewHolder;

            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    Glide.with(context)
                            .load(vo.getPicPost().get(0).getPic())
                            .error(R.drawable.default_error)
                            .placeholder(R.drawable.default_error)
                            .into(item.itemIcon);
                }
            }
            // A null avatar loads the default person drawable, so a recycled holder does not keep
            // the previous row's avatar.
            if (vo.getUserPic() != null) {
                Glide.with(context)
                        .load(vo.getUserPic())
                        .error(R.drawable.ic_person_v_on)
                        .placeholder(R.drawable.ic_person_v_on)
                        .into(item.itemAuthorIcon);
            } else {
                Glide.with(context)
                        .load(R.drawable.ic_person_v_on)
                        .error(R.drawable.ic_person_v_on)
                        .placeholder(R.drawable.ic_person_v_on)
                        .into(item.itemAuthorIcon);
            }

            if (vo.getNamePost() != null) {
                item.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                item.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserPost() != null) {
                item.itemAuthor.setText(vo.getUserPost());
            }
            // A null or empty circle list skips the whole block, leaving itemCircle with whatever
            // text it had.
            if (vo.getCircleList() != null && vo.getCircleList().size() != 0) {
                StringBuffer stringBuffer = new StringBuffer();

                if (vo.getCircleList() != null) {
                    // show at most the first two circle names, separated by "/"
                    for (int i = 0; i < vo.getCircleList().size(); i++) {
                        // For circles named A, B and C the loop appends A, then /B, and skips C,
                        // giving "A/B"; a single circle gives just "A".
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

                    item.itemCircle.setText(stringBuffer);
                }
            }

            if (vo.isIfEssence()) {
                item.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                item.itemIconBg.setVisibility(View.GONE);
            }
            if (vo.getBrowsePost() != null) {
                item.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                item.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getBrowsePost() != null) {
                item.itemReward.setText(vo.getRewardPost());
            }

            // The browse, comment and reward icons share one 12dp size, each with bounds set
            // before it is attached.
            int iconW2 = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, iconW2, iconW2);
            item.itemLook.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, iconW2, iconW2);
            item.itemComment.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drawable3.setBounds(0, 0, iconW2, iconW2);
            item.itemReward.setCompoundDrawables(drawable3, null, null, null);
        }

        if (viewHolder instanceof VHThreeItem) {
            VHThreeItem item = (VHThreeItem) viewHolder;

            if (vo.getPicPost() != null) {
                if (vo.getPicPost().size() != 0) {
                    // The cover goes through ImageFactory.loadIntoUseFitWidth rather than Glide
                    // directly, passing default_error as its resource argument.
                    ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(0).getPic(), R.drawable.default_error, item.itemIcon);
                }
            }
            if (vo.getNamePost() != null) {
                item.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getBrowsePost() != null) {
                item.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getUserPost() != null) {
                item.itemAuthor.setText(vo.getUserPost());
            }
            if (vo.getReplyPost() != null) {
                item.itemComment.setText(vo.getReplyPost());
            }

            int iconW2 = DataTools.dip2px(context, 12);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, iconW2, iconW2);
            item.itemLook.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawable2.setBounds(0, 0, iconW2, iconW2);
            item.itemComment.setCompoundDrawables(drawable2, null, null, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A header position returns the key at that index in mHeaderViews; a footer position
        // subtracts the header count and real item count, e.g. with 1 header and 10 items position
        // 11 reads footer key 0.
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        // Every content row shares one view type: type 4 or 5 gives TYPEONE, 2 gives TYPETWO, and
        // any other value, such as 3 or 6, gives TYPETHREE.
        return (type == 4 || type == 5) ? TYPEONE : type == 2 ? TYPETWO : TYPETHREE;
    }

    /**
     * VHOneItem  列表 带图
     */
    class VHOneItem extends Holder {
        /**
         * Views of the first layout; itemIconBg is the essence marker toggled in onBind.
         */
        ImageView itemIcon, itemIconBg;
        TextView itemTitle, itemAuthor, itemLook;

        public VHOneItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
        }
    }

    /**
     * VHTwoItem  列表
     */
    class VHTwoItem extends Holder {
        /**
         * The second layout adds the author avatar, publish time, circle names and comment and
         * reward counts.
         */
        ImageView itemIcon, itemIconBg, itemAuthorIcon;
        TextView itemTitle, itemTime, itemAuthor, itemCircle, itemLook, itemComment, itemReward;

        public VHTwoItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemAuthorIcon = (ImageView) convertView.findViewById(R.id.itemAuthorIcon);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
        }
    }

    /**
     * VHThreeItem  瀑布流
     */
    class VHThreeItem extends Holder {

        /**
         * Views of the third layout: a width-fitted cover with title, author and browse and reply
         * counts.
         */
        ImageView itemIcon, itemIconBg;
        TextView itemTitle, itemAuthor, itemLook, itemComment;

        public VHThreeItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
        }
    }
}
