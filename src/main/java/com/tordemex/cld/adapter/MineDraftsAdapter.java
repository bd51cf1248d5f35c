/*
 * Lists saved post drafts in a RecyclerView on top of BaseRecyclerAdapter. Each row shows a
 * picture, a title, up to two circle names, and publish, delete and amend actions. Publish and
 * delete first show a TwoButtonDialog; after confirmation, postData or DelData sends the draft id
 * to the release or delete endpoint through ServiceHelper.postUrl. On a response whose data
 * reports a true status, the draft is removed from the shared list and the adapter is notified,
 * while errors leave the list unchanged. Amend opens InvitListFragment with the draft id under
 * "DraftId".
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.DraftsObj;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.fragment.InvitListFragment;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDraftsAdapter extends BaseRecyclerAdapter<DraftsObj> {
    private List<DraftsObj> datas;
    private Context context;
    /**
     * Holds the dialog built most recently. The dialog's button listeners dismiss through this
     * field, so every new dialog replaces it.
     */
    private TwoButtonDialog dialog;

    public MineDraftsAdapter(Context context, List<DraftsObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_mine_drafts_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final DraftsObj vo) {
        if(holder instanceof VHItem){
            VHItem viewHolder=(VHItem)holder;

            // With a null picture, the icon is left as the reused holder last showed it.
            if(vo.getPicPost()!=null){
                Glide.with(context).load(vo.getPicPost()). error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error).into(viewHolder.itemIcon);
            }


            if (vo.getNamePost()!=null){
                viewHolder.itemTitle.setText(vo.getNamePost());
            }

            // Circle text is written only for a non-empty list. For example, names X and Y give
            // "X/Y", and a third name adds nothing.
            if(vo.getCircleList()!=null&&vo.getCircleList().size()!=0){
                StringBuffer stringBuffer=new StringBuffer();
                if (vo.getCircleList()!=null){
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
                    viewHolder.itemCircle.setText(stringBuffer);
                }
            }

            // The captured position is used later as an index into datas when the user confirms.
            viewHolder.itemPost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    initTwoTwoDialog("确定发布帖子吗？",RealPosition);
                }
            });
            viewHolder.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initTwoDialog("确定删除该帖子吗？",RealPosition);

                }
            });
            // Sends the draft's id rather than its position, so the opened screen finds the draft
            // independently of list order.
            viewHolder.itemAmend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("DraftId", vo.getId());
                    CommUtil.openSingleInvitFragmentActivityByBundle(context, InvitListFragment.class, bundle);
                }
            });

        }
    }

    /**
     * The first button publishes and the second cancels; both close the dialog through the shared
     * field before acting.
     */
    private void initTwoTwoDialog(String message, final int id){
        dialog = new TwoButtonDialog(context, message, "发布", "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        postData(id);
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * This dialog uses a dedicated layout, and its buttons come in the opposite order: first "点错"
     * just dismisses, second "删除" dismisses and then deletes.
     */
    private void initTwoDialog(String message, final int id){
        dialog = new TwoButtonDialog(R.layout.two_button_del_topic_dialog,context, message, "点错", "删除",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        DelData(id);
                    }
                });
                dialog.show();
    }
    /**
     * The draft object is fetched when the request starts. On success it is removed by object
     * rather than by index, so the right entry goes even if the list shifted while waiting.
     */
    private void DelData(final int position) {
        Map<String, String> params = new HashMap<>();
        final DraftsObj draft = datas.get(position);
        params.put("Id", draft.getId());
        String url = ServiceHelper.PERSONAL_DELECTDRAFT;
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onResponse(String response) {
                // The list changes only when parsing yields data whose status is true; other
                // responses leave the rows as they are.
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if(res.getData() != null && res.getData().isStatue()){
                        // The draft is removed from the same list the base adapter shows, so
                        // notifyDataSetChanged must follow.
                        datas.remove(draft);
                        MineDraftsAdapter.this.notifyDataSetChanged();
                    }
                }
            }
            // A failed request is ignored, and the draft stays in the list.
            @Override
            public void onError(Exception e) {
            }
        });
    }
    /**
     * Runs the same flow as DelData but against the release endpoint; a published draft leaves
     * this list on success.
     */
    private void postData(final int position) {
        Map<String, String> params = new HashMap<>();
        final DraftsObj draft = datas.get(position);
        params.put("Id", draft.getId());
        String url = ServiceHelper.PERSONAL_RELEASEDRAFT;
        ServiceHelper.postUrl(url, params, new UrlCallBack() {
            @Override
            public void onResponse(String response) {
                Log.d("aaaaa",response);
                // The same rule as for deletion applies: removal only when data is present and
                // reports a true status.
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                if (res.getData() != null) {
                    if(res.getData() != null && res.getData().isStatue()){
                        datas.remove(draft);
                        MineDraftsAdapter.this.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Resolves the icon, the title and circle texts and the three action views once per inflated
     * row.
     */
    class VHItem extends BaseRecyclerAdapter<DraftsObj>.Holder {
        TextView itemTitle,itemCircle,itemPost,itemAmend,itemDel;
        ImageView itemIcon;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemPost = (TextView) convertView.findViewById(R.id.itemPost);
            itemAmend = (TextView) convertView.findViewById(R.id.itemAmend);
            itemDel = (TextView) convertView.findViewById(R.id.itemDel);
            itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
            itemCircle = (TextView) convertView.findViewById(R.id.itemCircle);
        }
    }
}
