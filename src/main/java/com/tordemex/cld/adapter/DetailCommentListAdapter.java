/*
 * Feeds comment rows to a list widget through BaseAdapter. getCount and getItem read straight from
 * the given list, and getView reuses a recycled row when one is passed in, otherwise inflating a
 * new one and tagging it with a ViewHolder. Each row shows the commenter name and comment text in
 * two HTML font colors, plus a praise count whose view is disabled once the comment has been
 * praised.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.CommentDetaiObject;
import com.tordemex.cld.ui.view.EmojTextView;

import java.util.List;

public class DetailCommentListAdapter extends BaseAdapter {
    private List<CommentDetaiObject> datas;
    private Context context;

    public DetailCommentListAdapter(Context ctx, List<CommentDetaiObject> datas) {
        this.datas = datas;
        this.context = ctx;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public CommentDetaiObject getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v= view;
        ViewHolder viewHolder = null;
        if (null == v) {
            v = LayoutInflater.from(context).inflate(
                    R.layout.fragment_alltalk_list_item ,null);
            viewHolder = new ViewHolder();

            viewHolder.itemTitle = (EmojTextView) v.findViewById(R.id.itemTitle);
            viewHolder.itemPraise = (TextView) v.findViewById(R.id.itemPraise);

            // The holder is stored as the row's tag, so a recycled view can skip the findViewById
            // lookups.
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        if(datas.size() !=0) {
            CommentDetaiObject vo = datas.get(i);
            // The title is set only when both name and content are non-null. For example, name A
            // and text hi render as "A:" in the first color followed by "hi" in the second.
            if(vo.getUserName() != null && vo.getReviewCon() != null){
                viewHolder.itemTitle.setText(Html.fromHtml("<font color='#ff6700'>" + vo.getUserName() + ":</font> <font color='#5991f9'>" + vo.getReviewCon() + "</font>"));

            }
            if(vo.getPointPraise() != null ){
                viewHolder.itemPraise.setText(vo.getPointPraise());
            }
            // Enabled state is set in both branches so a recycled row never keeps the previous
            // comment's state.
            if(vo.isIfPraise()){
                viewHolder.itemPraise.setEnabled(false);
            }else{
                viewHolder.itemPraise.setEnabled(true);
            }



        }
        return v;
    }

    class ViewHolder {
        EmojTextView itemTitle;
        TextView itemPraise;
    }
}
