/*
 * Shows system messages from a list of MsgObj in a RecyclerView, one row each. onCreate inflates
 * fragment_mine_sysmsg_item into a VHItem, and onBind writes the message name and time into it.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.MsgObj;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.List;

public class SysMsgAdapter extends BaseRecyclerAdapter<MsgObj> {
    private Context context;
    private List<MsgObj> datas;
    private TwoButtonDialog dialog,oneDialog;
    public SysMsgAdapter(Context context, List<MsgObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_sysmsg_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, MsgObj vo) {
        // Only non-null values are written, so a null name or time leaves that TextView with the
        // text it already holds.
        if(holder instanceof VHItem){
            VHItem viewHolder = (VHItem) holder;
            if(vo.getName()!=null){
                viewHolder.itemTitle.setText(vo.getName());
            }
            if(vo.getTime()!=null){
                viewHolder.itemTime.setText(vo.getTime());
            }
        }
    }

    /**
     * Holder that looks up the time and title TextViews once, when the row is created.
     */
    class VHItem extends BaseRecyclerAdapter<MsgObj>.Holder {
        TextView itemTime;
        TextView itemTitle;
        public VHItem(View convertView) {
            super(convertView);
            itemTime= (TextView) convertView.findViewById(R.id.itemTime);
            itemTitle= (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
