/*
 * Lists help topics by name in a RecyclerView on top of BaseRecyclerAdapter, which calls onCreate
 * to build a row holder and onBind with the HelpObj for a row. Each row inflates one layout
 * holding a single title view.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.HelpObj;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.List;

/**
 * 常见问题
 */
public class HelpListAdapter extends BaseRecyclerAdapter<HelpObj> {

    private Context context;
    private List<HelpObj> datas;
    private boolean isEdit;

    private TwoButtonDialog oneDialog, dialog;

    public HelpListAdapter(Context context, List<HelpObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row layout params from the
        // RecyclerView while leaving the adding of the view to it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_help_detail, parent, false);

        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, HelpObj vo) {

        if (viewHolder instanceof VHItem) {
            VHItem item = (VHItem) viewHolder;

            // A null name leaves the title as it was, so a recycled holder keeps the text of its
            // earlier row.
            if (vo.getName() != null) {
                item.itemTitle.setText(vo.getName());
            }
        }
    }

    /**
     * VHItem  列表
     */
    class VHItem extends Holder {
        TextView itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
