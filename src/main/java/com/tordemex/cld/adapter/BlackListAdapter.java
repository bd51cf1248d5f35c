/*
 * Lists blacklisted users by name and avatar, and openEdit shows or hides a delete control on
 * every row. A delete tap stores that user's id and opens a confirm dialog, and confirming posts
 * the id as BlacklistId to the removal service. A parsed response with a true status drops the row
 * at the stored position and opens a one-button dialog with the success message. Any other
 * response shows a toast, and a transport error does nothing. Both dialogs are built on first use
 * and reused, so the row they act on is carried in fields rather than captured by their listeners.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.BlackObj;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojTextView;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackListAdapter extends BaseRecyclerAdapter<BlackObj> {
    private Context context;
    private List<BlackObj> datas;
    private boolean isEdit;
    private TwoButtonDialog dialog;
    private TwoButtonDialog oneDialog;
    /**
     * Set from the tapped row just before the confirm dialog opens, and read when confirming sends
     * the request.
     */
    private String id;
    // The dialog is reused, so the item it acts on is kept here
    private String pendingMessageTwo;
    private int pendingPosition;

    public BlackListAdapter(Context context, List<BlackObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    public void openEdit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds every row so the delete controls appear or hide at once.
        notifyDataSetChanged();
    }

    private void initTwoDialog(String message, final String messageTwo, final int position) {
        // Stored on every call, before the dialog shows, because the confirm listener is created
        // once and reads these fields rather than its own arguments.
        pendingMessageTwo = messageTwo;
        pendingPosition = position;
        if (dialog == null) {
            dialog = new TwoButtonDialog(R.layout.two_button_blacklist_img_dialog, context, message, "点错", "删除", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    initData(pendingMessageTwo, pendingPosition);
                }
            });
            dialog.show();
        } else {
            // A reused dialog only needs its message changed; its buttons already point at the
            // pending fields.
            dialog.setMessage(message);
            dialog.show();
        }
    }

    private void initData(final String messageTwo, final int position) {
        Map<String, String> params = new HashMap<String, String>();
        // Nothing is sent without an id, and onError is empty, so on a failed request the row
        // stays and no message appears.
        if (id != null) {
            params.put("BlacklistId", id);
            ServiceHelper.postUrl(ServiceHelper.PERSONAL_DELECT_BLACKLIST, params, new UrlCallBack() {
                @Override
                public void onError(Exception error) {
                }

                @Override
                public void onResponse(String response) {
                    StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                    // A response that cannot be parsed or has no data object counts as a failure.
                    if (res != null && res.getData() != null && res.getData().isStatue()) {
                        // Removes the entry at the position stored when the dialog opened, then
                        // rebinds the whole list so later rows' positions shift down by one.
                        datas.remove(position);
                        notifyDataSetChanged();
                        initOneDialog(messageTwo);
                    } else {
                        ToastUtils.toast(context, "移除失败");
                    }
                }
            });
        }
    }

    private void initOneDialog(String message) {
        // The message is used only when the dialog is first built; later calls show the dialog as
        // it was built.
        if (oneDialog == null) {
            oneDialog = new TwoButtonDialog(context, R.layout.one_button_dialog, message, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    oneDialog.dismiss();
                }
            });
            oneDialog.show();
        } else {
            oneDialog.show();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_black_list_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final BlackObj vo) {
        if (holder instanceof VHItem) {
            VHItem viewHolder = (VHItem) holder;
            // A null name or picture leaves whatever the recycled holder showed before.
            if (vo.getUserName() != null) {
                viewHolder.itemTitle.setText(vo.getUserName());
            }
            // The delete control is wired only in edit mode; outside it the view is GONE, so a
            // listener left over from edit mode cannot be tapped.
            if (isEdit) {
                viewHolder.itemDel.setVisibility(View.VISIBLE);
                viewHolder.itemDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        id = vo.getUserId();
                        initTwoDialog("确定取消黑名单?", "移除成功", RealPosition);
                    }
                });
            } else {
                viewHolder.itemDel.setVisibility(View.GONE);
            }
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic()).error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }
        }
    }

    class VHItem extends Holder {
        ImageView itemIcon;
        EmojTextView itemTitle;
        TextView itemDel;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemDel = (TextView) convertView.findViewById(R.id.itemDel);
            itemTitle = (EmojTextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
