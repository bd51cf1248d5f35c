/*
 * Shows a list of users with their follow, fan and work counts, plus a follow button whose look
 * depends on the row's follow state. Tapping the button opens a confirm dialog. Confirming posts
 * an add-follow or remove-follow request through ServiceHelper. On a successful response a
 * one-button message dialog appears and initData refetches page one from the URL set by setUrl,
 * replacing the adapter's list in place. The adapter fields isAttend, dialog and oneDialog are
 * shared by all rows instead of being kept per row.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.FansObj;
import com.tordemex.cld.bean.FansObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.CornersTransform;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.DataTools;
import com.tordemex.cld.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFansAdapter extends BaseRecyclerAdapter<FansObj> {

    private List<FansObj> datas;
    private Context context;
    /**
     * dialog is replaced by a new confirm dialog on every button tap. oneDialog is created on
     * first use and then reused.
     */
    private TwoButtonDialog dialog,oneDialog;
    /**
     * isAttend is rewritten by each bind from that row's follow state, and its value at tap time
     * is handed to the confirm dialog.
     */
    private boolean isFans,isAttend;
    /**
     * id and url configure the refresh request in initData, and they are set only through setId
     * and setUrl.
     */
    private String id,url;

    public MineFansAdapter(Context context, List<FansObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    /**
     * Stores the flag and re-binds every visible row.
     */
    public void isFans(boolean isFans) {
        this.isFans = isFans;
        notifyDataSetChanged();
    }

    /**
     * Builds and shows a new dialog on each call. Confirm dismisses it and then sends the request
     * with the captured url, params and success message. Cancel only dismisses it.
     */
    private void initTwoDialog(String msg, final String url, final Map<String,String> params, final String messageTwo, final boolean isAttend){
        dialog = new TwoButtonDialog(context, msg, "确认", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        postAttend(url,params,messageTwo,isAttend);
                    }
                },new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The dialog is built with the message from the first call; later calls only show that same
     * instance again.
     */
    private void initOneDialog(String message){
        if (oneDialog == null){
            oneDialog = new TwoButtonDialog(context, R.layout.one_button_dialog,
                    message, "确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    oneDialog.dismiss();
                }
            });
            oneDialog.show();
        }else oneDialog.show();
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_fans_item, parent, false);
        RecyclerView.ViewHolder holder = new VHItem(view);
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, final FansObj vo) {
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            if (vo.getUserPic() != null) {
                // The avatar URL is loaded with CornersTransform, and default_error is the
                // fallback.
                Glide.with(context).load(vo.getUserPic())
                        .bitmapTransform(new CornersTransform(context))
                        .error(R.drawable.default_error).into(viewHolder.itemIcon);
                Glide.with(context).load(vo.getUserPic())
                        .error(R.drawable.default_error).placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            } else {
                Glide.with(context).load(R.drawable.default_error)
                        .bitmapTransform(new CornersTransform(context))
                        .error(R.drawable.default_error).into(viewHolder.itemIcon);
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            }
            // Counts are shown with a prefix. For example, followNum "12" is displayed as "关注:12".
            if (vo.getFollowNum() != null) {
                viewHolder.itemLook.setText("关注:" + vo.getFollowNum());
            }
            if (vo.getMemberNum() != null) {
                viewHolder.itemComment.setText("粉丝:" + vo.getMemberNum());
            }
            // The works count label is written only when the user name is non-null.
            if (vo.getUserName() != null) {
                viewHolder.itemReward.setText("作品:" + vo.getWorksNum());
            }

            int size = DataTools.dip2px(context,15);
            if (vo.getFollowState() != null) {
                // followState is parsed as an integer. 1 shows the add icon with "关注" and sets
                // isAttend to false. 2 shows "已关注" and 3 shows "互相关注", and both set it to true.
                // Any other number leaves the button's icon and text as they were.
                switch (Integer.valueOf(vo.getFollowState())){
                    case 1:
                        Drawable drawable2 = context.getResources().getDrawable(R.drawable.ic_mine_add_attend);
                        drawable2.setBounds(0,0,size,size);
                        viewHolder.itemAttenOne.setCompoundDrawables(drawable2,null,null,null);
                        viewHolder.itemAttenOne.setText("关注");
                        isAttend = false;
                        break;
                    case 2:
                        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_mine_attend);
                        drawable.setBounds(0,0,size,size);
                        viewHolder.itemAttenOne.setCompoundDrawables(drawable,null,null,null);
                        viewHolder.itemAttenOne.setText("已关注");
                        isAttend = true;
                        break;
                    case 3:
                        Drawable drawable3 = context.getResources().getDrawable(R.drawable.ic_mine_each_attend);
                        drawable3.setBounds(0,0,size,size);
                        viewHolder.itemAttenOne.setCompoundDrawables(drawable3,null,null,null);
                        viewHolder.itemAttenOne.setText("互相关注");
                        isAttend = true;
                        break;
                }

                // The listener is attached only when followState is non-null, and it captures this
                // bind's vo and RealPosition.
                viewHolder.itemAttenOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Map<String, String> params = new HashMap<>();
                        // Only the string "1" takes the add path, so both "2" and "3" lead to the
                        // unfollow request. For example, state "3" opens "是否取消关注" and posts to
                        // PERSONAL_DELECT_MY_FOLLOW.
                        if (vo.getFollowState().equals("1")) {
                            // The user being followed or unfollowed is the one at RealPosition in
                            // datas, sent as AttentionId.
                            params.put("AttentionId", datas.get(RealPosition).getUserId());
                            initTwoDialog("是否添加关注",
                                    ServiceHelper.PERSONAL_ADD_MY_FOLLOW, params, "关注成功",isAttend);
                        }else {
                            params.put("AttentionId",datas.get(RealPosition).getUserId());
                            initTwoDialog("是否取消关注",
                                    ServiceHelper.PERSONAL_DELECT_MY_FOLLOW, params,"取消关注成功",isAttend);
                        }
                    }
                });
            }

        }
    }

    /**
     * Sends a follow change. On success it shows msg, stores the inverse of the flag that was
     * passed in, and refetches the list. onError takes no action.
     */
    private void postAttend(String url, Map<String,String> params, final String msg, final boolean isAttends){
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null){
                    // Nothing happens unless the response has data and isStatue returns true.
                    if (res.getData() != null && res.getData().isStatue()) {
                        initOneDialog(msg);
                        isAttend = !isAttends;
                        initData();
                    }
                }
            }
        });
    }

    /**
     * Optional: when id is null, initData sends no FUserId.
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Must be set before a follow change succeeds, because initData posts its refresh to this URL.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Always requests PageIndex 1, so after a refresh the list holds only the first page.
     */
    private void initData() {
        Map<String,String> params = new HashMap<>();
        if (id != null) params.put("FUserId",id);
        params.put("PageIndex", String.valueOf(1));
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaaG", response);
                FansObjResponse res = JsonUtils.parseJsonStrToObject(response, FansObjResponse.class);
                if (res.getData() != null) {
                    if (res.getData() != null) {
                        // datas is the same list object given to the constructor, so the caller's
                        // list is cleared and refilled. An empty response leaves it empty, and
                        // notifyDataSetChanged then re-binds every row.
                        datas.clear();
                        if (res.getData().size() > 0) {
                            datas.addAll(res.getData());
                        }
                        notifyDataSetChanged();
                    }
                }
            }


        });
    }

    /**
     * Resolves the row's views once per holder; itemAttenOne is the follow button.
     */
    class VHItem extends Holder {

        ImageView itemIcon;
        TextView itemTime,itemAuthor,itemLook,itemComment,itemReward,itemAttenOne;

        public VHItem(View convertView) {
            super(convertView);
            itemIcon = convertView.findViewById(R.id.itemIcon);
            itemTime = convertView.findViewById(R.id.itemTime);
            itemAuthor = convertView.findViewById(R.id.itemAuthor);
            itemLook = convertView.findViewById(R.id.itemLook);
            itemComment = convertView.findViewById(R.id.itemComment);
            itemReward = convertView.findViewById(R.id.itemReward);
            itemAttenOne = convertView.findViewById(R.id.itemAttenOne);

        }
    }


}
