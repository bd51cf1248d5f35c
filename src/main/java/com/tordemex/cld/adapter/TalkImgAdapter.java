/*
 * Adapts a list of image path strings for a RecyclerView, where entries equal to "000000" or
 * "111111" are sentinel values drawn differently from real paths, which Glide loads. onBind
 * decides which of the row's three views are shown and forwards image and delete taps to a click
 * listener set from outside. As an OnItemMoveListener it reorders the shared datas list in place
 * when a drag moves an item, so the positions that onBind and the delete handler see later follow
 * the new order. The same list object is kept as datas and also passed to the base adapter.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.ui.help.OnDragVHListener;
import com.tordemex.cld.ui.help.OnItemMoveListener;

import java.util.List;

public class TalkImgAdapter extends BaseRecyclerAdapter<String> implements OnItemMoveListener {

    /**
     * View-type codes returned by getItemViewType: TYPE_ONE for the "000000" sentinel and TYPE_TWO
     * for every other string, "111111" included.
     */
    public final static int TYPE_ONE = 0;
    public final static int TYPE_TWO = 1;
    private static final long ANIM_TIME = 360;
    private List<String> datas;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; every click handler checks it first, so taps do
     * nothing before then.
     */
    private com.tordemex.cld.imgsel.common.OnItemClickListener listener;
    private ViewGroup parent;
    private ItemTouchHelper mItemTouchHelper;

    public TalkImgAdapter(Context context, List<String> datas, ItemTouchHelper mItemTouchHelper) {
        super(context, datas);
        this.context = context;
        this.datas = datas;
        this.mItemTouchHelper = mItemTouchHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Compares by string content, so any entry equal to "000000" maps to TYPE_ONE; a null
        // entry would throw NullPointerException here.
        return (datas.get(position).equals("000000")) ? TYPE_ONE : TYPE_TWO;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        this.parent = parent;
        // Both view types are built from the same layout and the same holder class.
        if (viewType == TYPE_TWO) {
            return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_img_item, parent, false));
        }else {
            return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_talk_img_item, parent, false));
        }


    }
    private void startAnimation(RecyclerView recyclerView, final View currentView,
                                                  float targetX, float targetY) {
        final ViewGroup viewGroup = (ViewGroup) recyclerView.getParent();
        final ImageView mirrorView = addMirrorView(viewGroup, recyclerView, currentView);
        Animation animation = getTranslateAnimator(targetX - currentView.getLeft(),
                targetY - currentView.getTop());
        currentView.setVisibility(View.INVISIBLE);
        mirrorView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(mirrorView);
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    private ImageView addMirrorView(ViewGroup parent, RecyclerView recyclerView, View view) {
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(recyclerView.getContext());
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        int[] locations = new int[2];
        view.getLocationOnScreen(locations);
        int[] parenLocations = new int[2];
        recyclerView.getLocationOnScreen(parenLocations);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bitmap.getWidth(),
                bitmap.getHeight());
        layoutParams.setMargins(locations[0], locations[1] - parenLocations[1], 0, 0);
        parent.addView(mirrorView, layoutParams);
        return mirrorView;

    }

    private TranslateAnimation getTranslateAnimator(float targetX, float targetY) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, targetX, Animation.RELATIVE_TO_SELF, 0, Animation.ABSOLUTE, targetY);
        translateAnimation.setDuration(ANIM_TIME);
        translateAnimation.setFillAfter(true);
        return translateAnimation;

    }

    /**
     * Because holders are recycled and both types share one layout, each of the three branches
     * sets the visibility of all three views (icon, delete, title), so no state left by an earlier
     * string survives the rebind.
     */
    @Override
    public void onBind(final RecyclerView.ViewHolder viewHolder, final int RealPosition, final String vo) {
        final VHItem holder = ((VHItem) viewHolder);
        if (vo.equals("000000")) {
            holder.itemIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(R.drawable.ic_add_img) .centerCrop() .placeholder(R.drawable.default_error).into(holder.itemIcon);
            holder.itemDel.setVisibility(View.GONE);
            holder.itemTitle.setVisibility(View.GONE);
        }else if(vo.equals("111111")){
            holder.itemDel.setVisibility(View.GONE);
            holder.itemIcon.setVisibility(View.GONE);
            holder.itemTitle.setVisibility(View.VISIBLE);
        }else {
            holder.itemTitle.setVisibility(View.GONE);
            holder.itemIcon.setVisibility(View.VISIBLE);
            // Any other string is handed to Glide as the image source, center-cropped, with
            // default_error shown while it loads.
            Glide.with(context).load(vo) .centerCrop() .placeholder(R.drawable.default_error).into(holder.itemIcon);
            holder.itemDel.setVisibility(View.VISIBLE);
            holder.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        // Looks the entry up with indexOf at click time rather than using the
                        // bound position, so the index reflects drags made since binding; with
                        // duplicate strings it reports the first match, and -1 if the entry has
                        // since been removed.
                        listener.onItemDeltelClick(datas.indexOf(vo), vo);
                    }
                }
            });
        }


        holder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onImageClick(holder.itemIcon, RealPosition, vo);

                }
            }
        });

        // A view holds one click listener, so this one replaces the listener set just above; taps
        // are forwarded only while the entry at RealPosition in datas is "000000", checked at
        // click time.
        holder.itemIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    if (datas.get(RealPosition).equals("000000")){
                        listener.onImageClick(holder.itemIcon, RealPosition, vo);
                    }
                }
            }
        });




    }

    /**
     * Holds the three views that onBind toggles; the drag callbacks from OnDragVHListener do
     * nothing here.
     */
    public class VHItem extends Holder implements OnDragVHListener {
        public ImageView itemIcon;
        public ImageView itemDel;
        public TextView itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemDel = (ImageView) convertView.findViewById(R.id.itemDel);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }

        @Override
        public void onItemSelected() {

        }

        @Override
        public void onItemFinish() {

        }
    }

    public void setOnItemClickListener(com.tordemex.cld.imgsel.common.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Moves by removing and then re-inserting: for [a, b, c] moving 0 to 2, removal gives [b, c]
     * and adding at index 2 gives [b, c, a]. notifyItemMoved then lets the RecyclerView animate
     * that single move instead of rebinding every row. Both indices must be valid for datas, or
     * the List calls throw IndexOutOfBoundsException.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        String objects = datas.get(fromPosition);
        datas.remove(fromPosition);
        datas.add(toPosition, objects);
        notifyItemMoved(fromPosition, toPosition);
    }


}
