/*
 * Binds a list of CouponObj records to a RecyclerView through BaseRecyclerAdapter. onCreate
 * inflates a single item layout and wraps it in a VHItem that caches five text views. onBind
 * copies the coupon's name, details, start and end dates into those views and turns the numeric
 * type into a colored status label.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.CouponObj;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.List;

public class CouponAdapter extends BaseRecyclerAdapter<CouponObj> {
    private List<CouponObj> datas;
    private Context context;
    private boolean isEdit;
    private TwoButtonDialog dialog;
    private TwoButtonDialog oneDialog;

    public CouponAdapter(Context ctx, List<CouponObj> datas) {
        super(ctx, datas);
        this.datas = datas;
        this.context = ctx;
    }



    /**
     * viewType is ignored because every coupon row uses the same layout. Inflating with the parent
     * but attachToRoot false gives the view the RecyclerView's layout params without attaching it
     * here.
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_coupon_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition,
                       final CouponObj vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            // Each field is copied only when it is non-null, so a null value leaves whatever text
            // the reused holder already showed.
            if(vo.getName() != null){
                viewHolder.itemTitle.setText(vo.getName());
            }
            if(vo.getDetails() != null){
                viewHolder.itemContent.setText(vo.getDetails());
            }
            if(vo.getStartDate() != null){
                viewHolder.itemStart.setText(vo.getStartDate());
            }
            if(vo.getEndDate() != null){
                viewHolder.itemEnd.setText(vo.getEndDate());
            }
            if(vo.getType() != null){
                // The type is a numeric string parsed with Integer.valueOf, so non-digit text
                // throws NumberFormatException. For example "2" picks the second case, the used
                // label in red. Values other than 1, 2 and 3 match no case and leave the status
                // view as it was.
                switch (Integer.valueOf(vo.getType())){
                    case 1:
                        viewHolder.itemStatue.setText("未使用");
                        viewHolder.itemStatue.setTextColor(Color.BLUE);
                        break;
                    case 2:
                        viewHolder.itemStatue.setText("已使用");
                        viewHolder.itemStatue.setTextColor(Color.RED);
                        break;
                    case 3:
                        viewHolder.itemStatue.setText("已过期");
                        viewHolder.itemStatue.setTextColor(Color.GRAY);
                        break;
                }

            }





        }

    }

    class VHItem extends Holder {
        TextView itemTitle,itemContent,itemStart,itemEnd,itemStatue;



        /**
         * Finds the five text views once per holder, so onBind can fill them without repeated
         * lookups.
         */
        public VHItem(View convertView) {
            super(convertView);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            itemStart = (TextView) convertView.findViewById(R.id.itemStart);
            itemEnd = (TextView) convertView.findViewById(R.id.itemEnd);
            itemStatue = (TextView) convertView.findViewById(R.id.itemStatue);
        }

    }
}
