/*
 * Feeds a ListView-style widget with PostList items through BaseAdapter, reading the list passed
 * to the constructor directly. getView applies the holder-in-tag pattern: a new row is inflated
 * and its views are looked up once, and a reused row gets its holder back from the tag. Each row
 * shows the first post picture, title, date, author, up to two circle names, an essence badge, and
 * browse, reply and reward counts. getCount and getItem read the same list, so the widget sees
 * list changes only after a data-change notification.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.PostList;

import java.util.List;

public class MineDetailListAdapter extends BaseAdapter {
    private List<PostList> datas;
    private Context context;

    public MineDetailListAdapter(Context context, List<PostList> datas) {
        this.datas =datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Positions handed to getView run from 0 to this size minus one, which keeps datas.get in
        // range.
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        VHItem viewHoler = null;
        // Builds the holder only for a freshly inflated row and stores it in the view's tag; a
        // recycled row reads it back instead.
        if (convertView == null) {
            // Inflating with a null root ignores the layout root's own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_hor_item, null);
            viewHoler = new VHItem();
            viewHoler.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            viewHoler.itemIconBg = (ImageView) convertView.findViewById(R.id.itemIconBg);
            viewHoler.itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            viewHoler.itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            viewHoler.itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            viewHoler.itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
            viewHoler.itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            viewHoler.itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            viewHoler.itemReward = (TextView) convertView.findViewById(R.id.itemReward);
            convertView.setTag(viewHoler);
        } else {
            viewHoler = (VHItem) convertView.getTag();
        }
        PostList vo=datas.get(position);
        // Only the first picture is shown; with no pictures the icon shows the default image.
        Glide.with(context).load(vo.getPicPost()!=null&&vo.getPicPost().size()!=0 ? vo.getPicPost().get(0).getPic() : null). error(R.drawable.default_error)
                .placeholder(R.drawable.default_error).into(viewHoler.itemIcon);
        // A null field leaves its text view untouched, so a reused row still shows the older
        // value.
        if (vo.getNamePost()!=null){
            viewHoler.itemTitle.setText(vo.getNamePost());
        }
        if (vo.getDatePost()!=null){
            viewHoler.itemTime.setText(vo.getDatePost());
        }
        if (vo.getUserPost()!=null){
            viewHoler.itemAuthor.setText(vo.getUserPost());
        }
        // A fresh buffer per row. Circle names A, B and C give "A/B", because indexes past 1 match
        // no case and append nothing.
        StringBuffer stringBuffer=new StringBuffer();
        if (vo.getCircleList()!=null){
            // only the first two circle names are shown, separated by "/"
            for (int i=0;i<vo.getCircleList().size();i++){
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
            // With a null circle list, this is skipped and itemCircle keeps its previous text.
            viewHoler.itemCircle.setText(stringBuffer);
        }

        // The badge is set in both cases, so reused rows always show the current post's essence
        // state.
        if (vo.isIfEssence()){
            viewHoler.itemIconBg.setVisibility(View.VISIBLE);
        }else {
            viewHoler.itemIconBg.setVisibility(View.GONE);
        }
        if (vo.getBrowsePost()!=null){
            viewHoler.itemLook.setText(vo.getBrowsePost());
        }

        if (vo.getReplyPost()!=null){
            viewHoler.itemComment.setText(vo.getReplyPost());
        }
        if (vo.getRewardPost()!=null){
            viewHoler.itemReward.setText(vo.getRewardPost());
        }

        return convertView;
    }
    class VHItem {
        TextView itemTime,itemLook,itemCircle,itemReward,itemComment;
        TextView itemTitle,itemAuthor;
        ImageView itemIconBg,itemIcon,itemVedio;
    }

}
