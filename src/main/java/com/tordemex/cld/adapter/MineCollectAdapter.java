/*
 * Shows the user's collected posts as a RecyclerView list and lets each one be removed from the
 * collection after a confirmation. onBind fills a row from one CollectPostObj: a thumbnail and an
 * author avatar through Glide, six text fields, and three small icons beside the counters. Tapping
 * a row's collect area opens one shared confirm dialog whose target is kept in dialogPosition.
 * Confirming calls postStatue, which sends the removal request and drops the entry from datas once
 * the server reports success.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.CollectPostObj;
import com.tordemex.cld.bean.PicPost;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectAdapter extends BaseRecyclerAdapter<CollectPostObj> {

    private Context context;
    private List<CollectPostObj> datas;
    /**
     * Both dialogs are built on first need and then reused for the adapter's lifetime.
     */
    private TwoButtonDialog dialog,oneDialog;
    // position the reused confirm dialog acts on
    private int dialogPosition;
    /**
     * context serves Glide, resources, dialogs and toasts. The list goes to the base class and is
     * also kept as datas, which postStatue reads and removes from.
     */
    public MineCollectAdapter(Context context, List<CollectPostObj> list) {
        super(context, list);
        datas = list;
        this.context = context;
    }
    /**
     * Only the first call creates the dialog; later calls update dialogPosition and show it again,
     * so confirm always reads the most recent tap. For example, tapping row 3 and then row 5 makes
     * confirm act on row 5.
     */
    private void initTwoDialog( final int postion ) {

        dialogPosition = postion;
        if (dialog == null) {
            dialog = new TwoButtonDialog(context, "确定取消收藏该帖子？", "确认", "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            postStatue(dialogPosition);
                            dialog.dismiss();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();// 显示
        } else {
            dialog.show();// 显示
        }
    }
    /**
     * The message is fixed when the dialog is first built; later calls show that first message and
     * ignore msg.
     */
    private void initOneDialog( String msg) {

        if (oneDialog == null) {
            oneDialog = new TwoButtonDialog(context, R.layout.one_button_dialog, msg, "确认",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            oneDialog.dismiss();
                        }
                    });
            oneDialog.show();// 显示
        } else {
            oneDialog.show();// 显示
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_collect_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, CollectPostObj vo) {
        // Holders of any other class are left untouched.
        if (holder instanceof VHItem) {

            VHItem viewHolder = (VHItem) holder;
            // Only the first picture of the post is used as the thumbnail. The list element must
            // be a PicPost. With no pictures (a null model) the default image is shown.
            Glide.with(context)
                    .load(vo.getPicPost() != null && !vo.getPicPost().isEmpty() ? vo.getPicPost().get(0).getPic() : null)
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(viewHolder.itemIcon);
            // Each text field is set only when its value is non-null, otherwise cleared; a null
            // avatar shows the default image.
            Glide.with(context)
                    .load(vo.getUserPic())
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(viewHolder.itemAuthorIcon);

            // The date is shown after a fixed prefix, built in a StringBuffer that setText accepts
            // as a CharSequence.
            if (vo.getDatePost() != null) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("收藏于");
                stringBuffer.append(vo.getDatePost());
                viewHolder.itemTime.setText(stringBuffer);
            } else {
                viewHolder.itemTime.setText("");
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            } else {
                viewHolder.itemAuthor.setText("");
            }
            if (vo.getNamePost() != null) {
                viewHolder.itemTitle.setText(vo.getNamePost());
            } else {
                viewHolder.itemTitle.setText("");
            }
            if (vo.getBrowsePost() != null) {
                viewHolder.itemLook.setText(vo.getBrowsePost());
               } else {
                viewHolder.itemLook.setText("");
            }
            if (vo.getReplyPost() != null) {
                viewHolder.itemComment.setText(vo.getReplyPost());
               } else {
                viewHolder.itemComment.setText("");
            }
            if (vo.getRewardPost() != null) {
                viewHolder.itemReward.setText(vo.getRewardPost());
            } else {
                viewHolder.itemReward.setText("");
            }
            // The listener captures RealPosition from this bind and passes it to postStatue
            // through dialogPosition.
            viewHolder.collectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   initTwoDialog(RealPosition);
                }
            });
            // 12dp is converted to pixels so the icons keep the same physical size across screen
            // densities. setCompoundDrawables draws a drawable only if its bounds are set, hence
            // setBounds on each one.
            int width = DataTools.dip2px(context,12);
            Drawable drawable =  context.getResources().getDrawable(R.drawable.ic_mine_detail_browsed);
            drawable.setBounds(0, 0, width, width);
            viewHolder.itemLook.setCompoundDrawables(drawable, null, null, null);
            Drawable drawableTwo =  context.getResources().getDrawable(R.drawable.ic_mine_detail_comment);
            drawableTwo.setBounds(0, 0, width, width);
            viewHolder.itemComment.setCompoundDrawables(drawableTwo, null, null, null);
            Drawable drawableThree =  context.getResources().getDrawable(R.drawable.ic_mine_detail_reward);
            drawableThree.setBounds(0, 0, width, width);
            viewHolder.itemReward.setCompoundDrawables(drawableThree, null, null, null);
        }
    }
    /**
     * Asks the server to drop the collection entry, using the post id and type. The row is removed
     * locally only when the server reports success. The entry is fixed when the request is
     * made. Errors are silently ignored.
     */
    private void postStatue( final int position){
        final CollectPostObj item = datas.get(position);
        Map<String, String> params = new HashMap<String, String>();
        params.put("TopicId", datas.get(position).getPostId());
        params.put("Type", datas.get(position).getIfSomething());
        ServiceHelper.postUrl(ServiceHelper.PERSONAL_DELECT_MY_COLLECT, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaC",response);
                // A reply counts as success only when it parses with non-null data whose
                // isStatue() is true; any other reply leaves the list unchanged and shows no
                // toast.
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response,StatueObjResponse.class);
                if (res.getData()!=null&&res.getData().isStatue()){
                    // Removal is by object, not index, and notifyDataSetChanged then redraws the
                    // whole list.
                    datas.remove(item);
                    ToastUtils.toast(context,"取消收藏成功");
                    notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Looks up every row view once, when the holder is created, so onBind only sets their content.
     */
    class VHItem extends BaseRecyclerAdapter.Holder {
        ImageView itemIcon,itemAuthorIcon;
        TextView itemTime, itemAuthor, itemTitle,itemLook,itemComment,itemReward;
        RelativeLayout collectLayout;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemAuthorIcon = (ImageView) convertView.findViewById(R.id.itemAuthorIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemLook = (TextView) convertView.findViewById(R.id.itemLook);
            itemComment = (TextView) convertView.findViewById(R.id.itemComment);
            itemReward = (TextView) convertView.findViewById(R.id.itemReward);
            collectLayout = (RelativeLayout) convertView.findViewById(R.id.collectLayout);
        }
    }
}
