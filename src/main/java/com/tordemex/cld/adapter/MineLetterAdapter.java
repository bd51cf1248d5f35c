/*
 * Shows letter rows in a RecyclerView through the shared base adapter. The base adapter calls
 * onCreate for each new row view and onBind with the row's position and its LetterObj. Every row
 * uses one layout with an avatar, a sender name, the letter text and a time. The holder finds
 * those views once, and each bind only writes values into them.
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
import com.tordemex.cld.bean.LetterObj;
import com.tordemex.cld.ui.help.CornersTransform;
import com.tordemex.cld.ui.view.EmojTextView;

import java.util.List;

public class MineLetterAdapter extends BaseRecyclerAdapter<LetterObj> {
    /**
     * Used for the Glide calls in onBind; the same context is also handed to the base adapter
     * through super.
     */
    private Context context;
    private List<LetterObj> datas;

    public MineLetterAdapter(Context mContext, List<LetterObj> mList) {
        super(mContext, mList);
        this.datas = mList;
        this.context = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Passing the parent with attachToRoot false lets the layout's params resolve against the
        // RecyclerView, while the RecyclerView itself does the attaching.
        view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_mine_letter_item, parent, false);
        // viewType is ignored here, so every row, whatever its type, gets the same VHItem.
        holder = new VHItem(view);
        return holder;
    }

    /**
     * Each field is written with its value when non-null. A null field clears the view, so a
     * recycled row does not keep the previous letter's content.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, LetterObj vo) {
        // The instanceof check makes onBind do nothing for any holder that onCreate did not build
        // as a VHItem.
        if (holder instanceof VHItem) {
            final VHItem viewHolder = (VHItem) holder;
            if (vo.getUserPic() != null) {
                Glide.with(context).load(vo.getUserPic())
                        .bitmapTransform(new CornersTransform(context))
                        .error(R.drawable.default_error).into(viewHolder.itemIcon);
                Glide
                        .with(context).load(vo.getUserPic())
                        .error(R.drawable.default_error)
                        .placeholder(R.drawable.default_error)
                        .into(viewHolder.itemIcon);
            } else {
                // Clearing cancels any load still pending for this recycled view, so that load
                // cannot later replace the default image set on the next line.
                Glide.clear(viewHolder.itemIcon);
                viewHolder.itemIcon.setImageResource(R.drawable.default_error);
            }
            if (vo.getUserName() != null) {
                viewHolder.itemAuthor.setText(vo.getUserName());
            } else {
                viewHolder.itemAuthor.setText("");
            }
            if (vo.getPrivateLetter() != null) {
                viewHolder.itemTitle.setText(vo.getPrivateLetter());
            } else {
                viewHolder.itemTitle.setText("");
            }
            if (vo.getTime() != null) {
                viewHolder.itemTime.setText(vo.getTime());
            } else {
                viewHolder.itemTime.setText("");
            }
        }
    }

    class VHItem extends Holder {

        ImageView itemIcon;
        TextView itemAuthor;
        EmojTextView itemTitle;
        TextView itemTime;

        public VHItem(View convertView) {
            super(convertView);
            // The lookups run once per holder, and every later bind reuses the stored references.
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemTime = (TextView) convertView.findViewById(R.id.itemTime);
            itemAuthor = (TextView) convertView.findViewById(R.id.itemAuthor);
            itemTitle = (EmojTextView) convertView.findViewById(R.id.itemTitle);
        }
    }
}
