/*
 * Feeds a RecyclerView of search results, choosing one of four row layouts from the current type
 * string and, for type "2", from how many pictures each result has. getItemViewType maps each
 * position to a code, onCreate inflates the matching layout into a holder, and onBind fills
 * whichever holder class it receives from the SearchObj. The type field is state shared by
 * getItemViewType and onBind; setType changes it and refreshes all rows so their layouts are
 * picked again. Header and footer positions get the keys of the base class's mHeaderViews and
 * mFootViews maps instead of one of these codes.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.SearchObj;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.utils.ImageFactory;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<SearchObj> {
    /**
     * Read by getItemViewType to pick a layout and by onBind to show the video marker; it is
     * compared with equals, so it must not be null, and any value other than "1", "2" or "3" gives
     * the plain layout.
     */
    private String type = "1";//1主页帖子  2说说  3视频
    /**
     * Same list handed to the base class; getItemViewType reads each item's pictures from it at
     * the adapter position minus the header count.
     */
    private List<SearchObj> datas;
    /**
     * Context passed to Glide and ImageFactory when images are bound.
     */
    private Context context;


    public SearchAdapter(Context con, List<SearchObj> data) {
        super(con, data);
        this.datas = data;
        this.context = con;
    }


    /**
     * A new type can change the view type of every row, so the whole list is refreshed rather than
     * single items.
     */
    public void setType(String type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * View type codes that getItemViewType returns and onCreate switches on; 11 is also the
     * fallback code.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private static final int TYPETHREE = 13;
    private static final int TYPEFOUR = 14;

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        if (viewType == TYPETWO) {
            //视频布局
            return new VHTwoItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_fans_item, parent, false));
        } else if (viewType == TYPETHREE) {
            //单图
            return new VHThreeItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_list_item, parent, false));
        } else if (viewType == TYPEFOUR) {
            //多图
            return new VHFourItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_grid_item, parent, false));
        }
        // Reached for 11 and for any code not matched above, so unknown codes still get the plain
        // post layout.
        return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hor_item, parent, false));
    }

    /**
     * Each block below tests the holder's class, so the holder built in onCreate decides which
     * fields get filled; text is only written when the value is non-null, otherwise the view keeps
     * the text it already had.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SearchObj vo) {
        //首页图片布局
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            // The video marker on the plain layout is shown only while the adapter type is "3".
            if (type.equals("3")) {
                //视频
                viewHolder.itemVedio.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemVedio.setVisibility(View.GONE);
            }
            //用Glide显示图片; with no pictures (a null model) the default image is shown
            Glide.with(context)
                    .load(vo.getPicPost() != null && vo.getPicPost().size() != 0 ? vo.getPicPost().get(0).getPic() : null)
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(viewHolder.itemIcon);
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            StringBuffer sb = new StringBuffer();
            // GONE rather than INVISIBLE, so the badge takes no space when the post is not marked.
            if (vo.isIfEssence()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            //如果不为空的话设值

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
        }
        //视频布局
        if (holder instanceof VHTwoItem) {
            VHTwoItem viewHolder = (VHTwoItem) holder;
            // Only the first picture is shown; a null or empty list skips the load call entirely.
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(0).getPic(),R.drawable.default_error,viewHolder.itemIcon);
            }
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.isIfEssence()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            //如果不为空的话设值

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
        }
        //单图布局
        if (holder instanceof VHThreeItem) {
            VHThreeItem viewHolder = (VHThreeItem) holder;
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.isIfEssence()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            //如果不为空的话设值

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            // A new HomeGridAdapter is built on every bind from all of this post's pictures, using
            // the three-image item layout and type 3.
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                HomeGridAdapter adapter = new HomeGridAdapter(context, vo.getPicPost());
                adapter.setResId(R.layout.fragment_home_grid_img_three_item);
                adapter.setType(3);
                viewHolder.itemGrid.setAdapter(adapter);
                // A tap on a grid cell is passed on as a click on the whole row view, so picture
                // taps reach the same click handling as the rest of the row.
                viewHolder.itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        viewHolder.itemView.performClick();
                    }
                });
            }
        }
        //多图布局
        if (holder instanceof VHFourItem) {
            VHFourItem viewHolder = (VHFourItem) holder;
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            if (vo.isIfEssence()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            //如果不为空的话设值

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                // Picture i is loaded into child i of the LinearLayout, cast to ImageView, so the
                // layout needs at least as many ImageView children as there are pictures. Example:
                // three pictures fill children 0, 1 and 2, and later children are not touched.
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(i).getPic(), R.drawable.default_error, (ImageView) viewHolder.itemGrid.getChildAt(i));

                }
            }
        }
        //多图布局
        if (holder instanceof VHFiveItem) {
            // Binds like the multi-picture block above, but sets no author name.
            VHFiveItem viewHolder = (VHFiveItem) holder;
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            }
            if (vo.getDatePost() != null) {
                viewHolder.itemTime.setText(vo.getDatePost());
            }
            if (vo.isIfEssence()) {
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            //如果不为空的话设值

            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            }
            if (vo.getPicPost() != null && vo.getPicPost().size() != 0) {
                for (int i = 0; i < vo.getPicPost().size(); i++) {
                    ImageFactory.loadIntoUseFitWidth(context, vo.getPicPost().get(i).getPic(), R.drawable.default_error, (ImageView) viewHolder.itemGrid.getChildAt(i));
                }
            }
        }
    }

    /**
     * Positions run across headers first, then data items, then footers, and each range is handled
     * in that order.
     */
    @Override
    public int getItemViewType(int position) {
        // A header position returns the key stored at that same index in mHeaderViews.
        if (isHeaderViewPos(position)) {
            //header view type
            return mHeaderViews.keyAt(position);
        }
        // Footer index is the position minus headers and data items. Example: with 2 headers and 5
        // items, position 8 gives footer index 8 - 2 - 5 = 1.
        if (isFooterViewPos(position)) {
            //footer view type
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        if (type.equals("1")) {
            return TYPEONE;
        } else if (type.equals("2")) {
            // For type "2" the layout follows the picture count of the item at position minus the
            // header count: null gives 11, more than one gives 14, exactly one gives 13, and an
            // empty list falls through to 11 below. Example: with one header, position 3 reads
            // datas.get(2).
            if (datas.get(position - getHeadersCount()).getPicPost() == null) {
                return TYPEONE;
            } else if (datas.get(position - getHeadersCount()).getPicPost().size() > 1) {
                return TYPEFOUR;
            } else if (datas.get(position - getHeadersCount()).getPicPost().size() == 1) {
                return TYPETHREE;
            }
        } else if (type.equals("3")) {
            // Type "3" puts every data row in the video layout, whatever its pictures.
            return TYPETWO;
        }
        // Reached for an unknown type and for a type "2" item whose picture list is empty.
        return TYPEONE;
    }

    /**
     * Holder for the plain post layout; each view is looked up once by id when the holder is made,
     * so binding does no searching.
     */
    class VHItem extends Holder {
        ImageView itemIcon, itemVedio, itemIconBg;
        TextView itemTitle, itemTime, itemAuthor, itemCircle, itemLook,
                itemComment, itemReward;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemVedio = (ImageView) convertView.findViewById(R.id.itemVedio);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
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
     * Holder for the video layout; same views as VHItem but without the video marker.
     */
    class VHTwoItem extends Holder {
        ImageView itemIcon, itemIconBg;
        TextView itemTitle, itemTime, itemAuthor, itemCircle, itemLook,
                itemComment, itemReward;

        public VHTwoItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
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
     * Holder for the single-picture layout, whose pictures are shown through a MyGridView with its
     * own adapter.
     */
    class VHThreeItem extends Holder {
        MyGridView itemGrid;
        TextView itemTitle, itemTime, itemAuthor, itemCircle, itemLook,
                itemComment, itemReward;
        ImageView itemIconBg;

        public VHThreeItem(View convertView) {
            super(convertView);
            itemGrid = (MyGridView) convertView.findViewById(R.id.itemGrid);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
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
     * Holder for the multi-picture layout; itemGrid is a LinearLayout whose children onBind uses
     * directly as image slots by index.
     */
    class VHFourItem extends Holder {
        LinearLayout itemGrid;
        ImageView itemIconBg;
        TextView itemTitle, itemTime, itemAuthor, itemCircle, itemLook,
                itemComment, itemReward;

        public VHFourItem(View convertView) {
            super(convertView);
            itemGrid = (LinearLayout) convertView.findViewById(R.id.itemGrid);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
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
     * Same views as VHFourItem, filled by the last block of onBind.
     */
    class VHFiveItem extends Holder {
        LinearLayout itemGrid;
        ImageView itemIconBg;
        TextView itemTitle, itemTime, itemAuthor, itemCircle, itemLook,
                itemComment, itemReward;

        public VHFiveItem(View convertView) {
            super(convertView);
            itemGrid = (LinearLayout) convertView.findViewById(R.id.itemGrid);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
        }
    }
}
