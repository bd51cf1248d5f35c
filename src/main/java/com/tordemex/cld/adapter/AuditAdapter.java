/*
 * Shows audit entries in two row layouts chosen per item. Entries whose type string is "1" get an
 * applicant row with name, avatar, a colored join request and a confirm button driven by the
 * result code. All other entries get a notice row with the colored club name, a status phrase
 * picked by the audit state code, and a time. View types for real items are read from the list at
 * the position minus the header count, while header and footer positions go through the base
 * adapter. Taps go to an optional OnItemClickListener, which is read when the tap happens, so it
 * can be set before or after binding.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.AuditObj;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.List;

public class AuditAdapter extends BaseRecyclerAdapter<AuditObj> {
    private Context context;
    /**
     * View type ids for the applicant and notice layouts; onCreate tests only for TYPETWO, so any
     * other type gets the applicant layout.
     */
    private static final int TYPEONE = 11;
    private static final int TYPETWO = 12;
    private List<AuditObj> datas;
    private OnItemClickListener listener;
    private TwoButtonDialog dialog;
    private TwoButtonDialog oneDialog;

    public AuditAdapter(Context context, List<AuditObj> datas) {
        super(context, datas);
        // Kept so getItemViewType can read each entry's type from the same list object the caller
        // passed in.
        this.datas = datas;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with one header and five entries, position 0 is the header, position 3 reads
        // entry 2, and position 6 is footer index 6 - 1 - 5 = 0. The type is compared by calling
        // equals on the value from getType, so a null type throws here.
        return isHeaderViewPos(position) ? mHeaderViews.keyAt(position) :
                isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount()) :
                        (datas.get(position - getHeadersCount()).getType().equals("1") ? TYPEONE : TYPETWO);
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        return (viewType == TYPETWO) ? new VHTwoItem(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_mine_sysaudit_item_two, parent, false)) :
                new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_sysaudit_item, parent, false));
    }

    /**
     * RealPosition is captured by the click listeners below and handed to the listener unchanged;
     * the holder's class, fixed in onCreate, decides which half runs.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, AuditObj vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            // A null user name or picture is cleared; other null fields are skipped rather than
            // cleared, so a recycled holder can keep their text from an earlier row.
            if (vo.getUserName() != null) {
                viewHolder.itemTitle.setText(vo.getUserName());
            } else {
                viewHolder.itemTitle.setText("");
            }
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            } else {
                Glide.clear(viewHolder.itemIcon);
                viewHolder.itemIcon.setImageResource(R.drawable.default_error);
            }
            if (vo.getAuditName() != null) {
                // Html.fromHtml turns the font tag into a color span, so only the club name is
                // tinted and the rest keeps the view's own color.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("申请加入");
                stringBuffer.append("<font color='#5395fe'>");
                stringBuffer.append(vo.getAuditName());
                stringBuffer.append("车友会</font> ");
                viewHolder.itemContent.setText(Html.fromHtml(stringBuffer.toString()));
            }

            if (vo.getResult() != null) {
                // Code 0 means pending: the button is enabled and its tap goes to OnItemCheck.
                // Codes 1 and 2 disable it with a done label, and since a disabled view gets no
                // clicks, a listener left from an earlier bind does not fire. Any other code
                // leaves the button as the recycled holder had it, and a non-numeric result makes
                // parseInt throw.
                switch (Integer.parseInt(vo.getResult())) {
                    case 0:
                        viewHolder.itemConfirm.setEnabled(true);
                        viewHolder.itemConfirm.setText("同意");
                        viewHolder.itemConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.OnItemCheck(RealPosition);
                                }
                            }
                        });
                        break;
                    case 1:
                        viewHolder.itemConfirm.setText("已同意");
                        viewHolder.itemConfirm.setEnabled(false);
                        break;
                    case 2:
                        viewHolder.itemConfirm.setEnabled(false);
                        viewHolder.itemConfirm.setText("已处理");
                        break;
                }
            }

            // Set on every bind so the row reports its current position, replacing the listener
            // from the holder's earlier row.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClick(RealPosition);
                    }
                }
            });
        }
        if (holder instanceof VHTwoItem) {
            final VHTwoItem viewHolder = (VHTwoItem) holder;
            // States 3 to 8 each add a phrase after the club name, and any other number adds
            // nothing. A non-numeric state makes parseInt throw.
            if (vo.getAuditName() != null) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("您的车友会");
                stringBuffer.append("<font color='#5395fe'>“");
                stringBuffer.append(vo.getAuditName());
                stringBuffer.append("”</font> ");
                if (vo.getAuditState() != null) {
                    switch (Integer.parseInt(vo.getAuditState())) {
                        case 3:
                            stringBuffer.append("申请审核通过");
                            break;
                        case 4:
                            stringBuffer.append("申请审核未通过");
                            break;
                        case 5:
                            stringBuffer.append("申请正在处理中");
                            break;
                        case 6:
                            stringBuffer.append("申请等待审核中");
                            break;
                        case 7:
                            stringBuffer.append("申请已被拒绝");
                            break;
                        case 8:
                            stringBuffer.append("申请通过");
                            break;
                    }
                }
                viewHolder.itemTitle.setText(Html.fromHtml(stringBuffer.toString()));
            }

            if (vo.getAuditTime() != null) {
                viewHolder.itemTime.setText(vo.getAuditTime());
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnItemClick(RealPosition);
                    }
                }
            });

        }
    }

    /**
     * Views of the applicant layout, looked up once when the holder is created so binding needs no
     * lookups.
     */
    class VHItem extends Holder {
        ImageView itemIcon;
        TextView itemContent;
        TextView itemConfirm;
        TextView itemConfirmTwo;
        TextView itemTitle;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemConfirm = (TextView) convertView.findViewById(R.id.itemConfirm);
            itemConfirmTwo = (TextView) convertView.findViewById(R.id.itemConfirmTwo);
            itemContent = (TextView) convertView.findViewById(R.id.itemContent);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }

    /**
     * OnItemCheck comes only from the confirm button of a pending applicant row; OnItemClick comes
     * from a tap anywhere on a row of either layout.
     */
    public interface OnItemClickListener {
        void OnItemCheck(int position);

        void OnItemClick(int position);
    }

    /**
     * Views of the notice layout: the built title and the time.
     */
    class VHTwoItem extends Holder {
        TextView itemTitle;
        TextView itemTime;

        public VHTwoItem(View convertView) {
            super(convertView);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
