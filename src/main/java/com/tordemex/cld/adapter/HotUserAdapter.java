/*
 * Binds a ranked list of users into a RecyclerView through BaseRecyclerAdapter, using one row
 * layout and one holder for every view type. onBind fills in the user name and a rounded avatar,
 * and puts a medal image behind the first three rows. Each row also gets a 1-based rank badge and
 * one count chosen by picId, which is fixed at construction and parsed as an int on each bind.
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
import com.tordemex.cld.bean.SensationList;
import com.tordemex.cld.ui.help.CornersTransform;
import com.tordemex.cld.utils.DataTools;

import java.util.List;

public class HotUserAdapter extends BaseRecyclerAdapter<SensationList> {
    private List<SensationList> datas;
    private Context context;
    /**
     * onBind handles 0 and 3 as the fan count, 4 as getPostNum, 5 as getSayNum and 6 as
     * getFansIncreaseNum. A value that is not an int makes Integer.parseInt throw
     * NumberFormatException in onBind.
     */
    private String picId;
    //排行榜前三图片
    private int[] imgs = new int[]{R.drawable.ic_hot_one,R.drawable.ic_hot_two,R.drawable.ic_hot_three};
    //排行榜图片
    private int[] imgsNum = new int[]{R.drawable.ic_hot_corner_one,R.drawable.ic_hot_corner_two,R.drawable.ic_hot_corner_three,R.drawable.ic_hot_corner_four};

    public HotUserAdapter(Context context, List<SensationList> datas, String picId) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
        this.picId=picId;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Every view type gets the same layout, so viewType does not affect the holder built here.
        return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_hot_user_item, parent, false));
    }

    @Override
    public void onBind(final RecyclerView.ViewHolder holder, int RealPosition, final SensationList Obj) {
        if(holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            //用户姓名
            if (Obj.getUserName() != null) {
                viewHolder.itemAuthor.setText(Obj.getUserName());
            } else {
                // The name is set to an empty string rather than skipped, which clears a name left
                // by an earlier row when the holder is recycled.
                viewHolder.itemAuthor.setText("");
            }
            //用户头像
            if (Obj.getUserPic()!= null) {
                // The avatar is loaded with corner rounding and has no placeholder, so a recycled
                // view keeps its old image until the load finishes. A null picture URL skips the
                // load and clears the view.
                Glide.with(context).load(Obj.getUserPic()).bitmapTransform(new CornersTransform(context)).error(R.drawable.default_error).into(viewHolder.itemIcon);

            } else {
                // Clearing cancels any Glide request still pending for this view, so an avatar
                // requested for an earlier row cannot arrive after the image is cleared.
                Glide.clear(viewHolder.itemIcon);
                viewHolder.itemIcon.setImageDrawable(null);
            }
            //显示图标
            if(RealPosition<3){
                viewHolder.itemIconBg.setVisibility(View.VISIBLE);
                viewHolder.itemIconBg.setImageResource(imgs[RealPosition]);
            }else{
                viewHolder.itemIconBg.setVisibility(View.GONE);
            }
            //根据排行况显示不同的图标
            int iconSize= DataTools.dip2px(context,12);
            // Case 0 shows the fan count with no icon, and case 3 shows the same fan count with
            // the reward icon. Any other value leaves itemLook unchanged, and each case keeps the
            // old text when its count is null.
            switch (Integer.parseInt(picId)){
                case 0:
                    viewHolder.itemLook.setCompoundDrawables(null, null, null, null);
                    if(Obj.getFansNum()!=null){
                        viewHolder.itemLook.setText(Obj.getFansNum());
                    }
                    break;
                case 3:
                    Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
                    // Bounds are set by hand because setCompoundDrawables draws within the
                    // drawable's current bounds, here the iconSize square.
                    drawable.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
                    if(Obj.getFansNum()!=null){
                        viewHolder.itemLook.setText(Obj.getFansNum());
                    }
                    break;
                case 4:
                    Drawable drawableOne = context.getResources().getDrawable(R.drawable.ic_mine_inivt);
                    drawableOne.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableOne, null, null, null);
                    if(Obj.getPostNum()!=null){
                        viewHolder.itemLook.setText(Obj.getPostNum());
                    }
                    break;
                case 5:
                    Drawable drawableTwo = context.getResources().getDrawable(R.drawable.ic_mine_talk);
                    drawableTwo.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableTwo, null, null, null);
                    if(Obj.getSayNum()!=null){
                        viewHolder.itemLook.setText(Obj.getSayNum());
                    }
                    break;
                case 6:
                    Drawable drawableThree = context.getResources().getDrawable(R.drawable.ic_hot_raise);
                    drawableThree.setBounds(0, 0, iconSize, iconSize);
                    viewHolder.itemLook.setCompoundDrawables(drawableThree, null, null, null);
                    if(Obj.getFansIncreaseNum()!=null){
                        viewHolder.itemLook.setText(Obj.getFansIncreaseNum());
                    }
                    break;
            }
            //显示图标
            if(RealPosition<4){
                viewHolder.itemNumber.setBackgroundResource(imgsNum[RealPosition]);
            }else{
                viewHolder.itemNumber.setBackgroundResource(imgsNum[3]);
            }
            viewHolder.itemNumber.setText(String.valueOf(RealPosition+1));
        }
    }

    /**
     * The holder caches the row's views, and itemIconBg holds the top-three medal shown behind
     * itemIcon.
     */
    class VHItem extends BaseRecyclerAdapter<SensationList>.Holder {
        ImageView itemIcon,itemIconBg;
        TextView itemNumber, itemAuthor, itemLook;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            itemNumber = (TextView) convertView.findViewById(R.id.itemNumber);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
        }
    }
}
