/*
 * Feeds a ListView with comment rows, one for each ReviewList entry. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag. It then writes the commenter's name and text as
 * colored HTML, sets the like count, and enables or disables the like controls. AllTalkListAdapter
 * creates one of these for each post to show that post's comments.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.ReviewList;
import com.tordemex.cld.ui.view.EmojTextView;

import java.util.List;

public class AllTalkCommentListAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount and getView read this list directly.
     */
    private List<ReviewList> datas;
    private Context context;
    public AllTalkCommentListAdapter(Context context, List<ReviewList> datas) {
        this.datas = datas;
        this.context=context;
    }
    @Override
    public int getCount() {
        return datas.size();
    }
    @Override
    public ReviewList getItem(int i) {
        return datas.get(i);
    }
    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an id follows the position rather than the comment.
        return i;
    }
    /**
     * ViewHolder中的内容必须跟ListView数据适配器中的内容对应 比如 ViewHolder中只有一个ImageView
     * 那么ListViewAdapter中就绝对不会出现数据的TextView或者其他控件
     */

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Only a new row inflates the layout and looks up its views; a recycled row gets its
        // holder back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_alltalk_list_item,null);
            viewHolder = new ViewHolder();
            viewHolder.itemTitle = (EmojTextView) convertView.findViewById(R.id.itemTitle);
            viewHolder.itemPraise = (TextView) convertView.findViewById(R.id.itemPraise);
            viewHolder.itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if(datas.size()!=0) {
            ReviewList vo = datas.get(i);
            if (vo.getUserNickName() != null && vo.getContents() != null) {
                // For nickname "Ann" and contents "hi" this builds "<font
                // color='#ff6700'>Ann:</font> <font color='#0a0909'>hi</font>", so the name and
                // colon show in one color and the text in another.
                viewHolder.itemTitle.setText(Html.fromHtml("<font color='#ff6700'>"+vo.getUserNickName()+":"+"</font>"+" "+"<font color='#0a0909'>"+vo.getContents()+"</font>"));
            }
            if (vo.getLikeNum() != null) {
                viewHolder.itemPraise.setText(vo.getLikeNum());
            }
            // Both branches set the enabled state, so a recycled row never keeps the liked state
            // of the entry it showed before.
            if(vo.isLiked()){
                viewHolder.itemPraise.setEnabled(false);
                viewHolder.itemIcon.setEnabled(false);
            }else{
                viewHolder.itemPraise.setEnabled(true);
                viewHolder.itemIcon.setEnabled(true);
            }
        }
        return convertView;
    }

    class ViewHolder {
        EmojTextView itemTitle;
        TextView itemPraise;
        ImageView itemIcon;
    }
}
