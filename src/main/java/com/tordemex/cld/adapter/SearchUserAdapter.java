/*
 * Binds one row per SearchObj user result. onCreate always inflates the same user-row layout into
 * a VHItem, and onBind loads the avatar with Glide and writes the name, three counts and the
 * signature into the holder's views. Each of the six views is either written or cleared on every
 * bind, so a reused row never keeps the image or text of the user it showed before.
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
import com.tordemex.cld.bean.SearchObj;
import com.tordemex.cld.ui.help.CornersTransform;
import com.tordemex.cld.ui.view.TwoButtonDialog;

import java.util.List;

public class SearchUserAdapter extends BaseRecyclerAdapter<SearchObj> {
    private Context context;
    private List<SearchObj> datas;
    private TwoButtonDialog dialog,oneDialog;
    public SearchUserAdapter(Context context, List<SearchObj> datas) {
        super(context, datas);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
      // A single view type is used, so viewType is ignored and every row gets this layout.
      return new VHItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_search_user_item, parent, false));
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, SearchObj vo) {
            if (holder instanceof VHItem) {
                VHItem viewHolder = (VHItem) holder;
                // The avatar is loaded only when a URL exists. A recycled row with a null URL
                // has its image cleared, and fields with null text are cleared likewise.
                if (vo.getUserPic() != null) {
                    // The avatar goes through CornersTransform before display, and the default
                    // error drawable appears if loading fails.
                    Glide.with(context).load(vo.getUserPic()).bitmapTransform(new CornersTransform(context)).error(R.drawable.default_error).into(viewHolder.itemIcon);
                } else {
                    // Glide.clear cancels any request still pending for this view, so an earlier
                    // user's avatar cannot arrive after the image has been set to null.
                    Glide.clear(viewHolder.itemIcon);
                    viewHolder.itemIcon.setImageDrawable(null);
                }
                if (vo.getUserName() != null) {
                    viewHolder.itemAuthor.setText(vo.getUserName());
                } else {
                    viewHolder.itemAuthor.setText("");
                }
                if (vo.getWorksNum() != null) {
                    // Each count is shown after a fixed label. The null check matters because
                    // string concatenation would otherwise print a null value as the text "null".
                    viewHolder.itemLook.setText("作品:"+vo.getWorksNum());
                } else {
                    viewHolder.itemLook.setText("");
                }
                if (vo.getFollowNum() != null) {
                    viewHolder.itemComment.setText("关注:"+vo.getFollowNum());
                } else {
                    viewHolder.itemComment.setText("");
                }
                if (vo.getMemberNum() != null) {
                    viewHolder.itemReward.setText("粉丝:"+vo.getMemberNum());
                } else {
                    viewHolder.itemReward.setText("");
                }
                if (vo.getPersonalizedSignature() != null) {
                    viewHolder.itemSign.setText(vo.getPersonalizedSignature());
                } else {
                    viewHolder.itemSign.setText("");
                }
            }

    }

    /**
     * Holder for the user row; the six views are looked up once when the row is created.
     */
    class VHItem extends BaseRecyclerAdapter<SearchObj>.Holder {
        ImageView itemIcon;
        TextView itemLook;
        TextView itemComment;
        TextView itemReward;
        TextView itemSign;
        TextView itemAuthor;
        public VHItem(View convertView) {
            super(convertView);
            itemIcon= (ImageView) convertView.findViewById(R.id.itemIcon);
            itemLook= (TextView) convertView.findViewById(R.id.itemLook);
            itemComment= (TextView) convertView.findViewById(R.id.itemComment);
            itemReward= (TextView) convertView.findViewById(R.id.itemReward);
            itemSign= (TextView) convertView.findViewById(R.id.itemSign);
            itemAuthor= (TextView) convertView.findViewById(R.id.itemAuthor);
        }
    }
}
