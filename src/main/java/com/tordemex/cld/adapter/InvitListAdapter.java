/*
 * Backs a reorderable list of invitation content blocks, where each block is a text, picture or
 * video entry taken from an InvitObject list that the caller passes in and this adapter changes in
 * place. getItemViewType maps each entry's type string to one of three row layouts, and getView
 * inflates a fresh row and wires its listeners on every call. Typed text is written back into the
 * entry only while its field has focus. The index field remembers the last touched row so that
 * focus returns to it after notifyDataSetChanged rebuilds the rows. Delete buttons open a
 * confirmation dialog whose confirm path calls deleterByPosition, while update, change, remove and
 * insert let callers reshape the list.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.InvitObject;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.ui.view.dslv.DragSortListView;
import com.tordemex.cld.utils.ImageFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvitListAdapter extends BaseAdapter {

    /**
     * View-type ids returned by getItemViewType; they must stay within 0 to getViewTypeCount()
     * minus one, which is why they are 0, 1 and 2 against a count of 3.
     */
    private static final int TYPEONE = 0;
    private static final int TYPETWO = 1;
    private static final int TYPETHREE = 2;
    private static final long WAIT_TIME = 2000l;
    /**
     * Holds the text-row views; a new holder is built for every inflated row, so the view lookups
     * run on each getView call.
     */
    public class VHItem {
        public EmojEidtText itemTitle;
        public TextView itemDel;
        public LinearLayout selectLayout;
        public RelativeLayout normalLayot;
        public TextView label;

        public VHItem(View convertView) {
            itemTitle = (EmojEidtText) convertView.findViewById(R.id.itemTitle);
            itemDel = (TextView) convertView.findViewById(R.id.itemDel);
            selectLayout = (LinearLayout) convertView.findViewById(R.id.selectLayout);
            normalLayot = (RelativeLayout) convertView.findViewById(R.id.normalLayot);
            label = (TextView) convertView.findViewById(R.id.label);
        }
    }
    /**
     * Same views as VHItem plus the picture view, for picture rows whose text field edits the
     * entry's description.
     */
    public class VHImgItem {
        public EmojEidtText itemTitle;
        public ImageView itemIcon;
        public TextView itemDel;
        public LinearLayout selectLayout;
        public RelativeLayout normalLayot;
        public TextView label;

        public VHImgItem(View convertView) {
            itemTitle = (EmojEidtText) convertView.findViewById(R.id.itemTitle);
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemDel = (TextView) convertView.findViewById(R.id.itemDel);
            selectLayout = (LinearLayout) convertView.findViewById(R.id.selectLayout);
            normalLayot = (RelativeLayout)convertView.findViewById(R.id.normalLayot);
            label = (TextView) convertView.findViewById(R.id.label);
        }
    }
    /**
     * Video-row views; there is no text field here, so video rows have nothing editable.
     */
    public class VHVedItem {
        public ImageView itemIcon;
        public TextView itemDel;
        public LinearLayout selectLayout;
        public RelativeLayout normalLayot;
        public TextView label;

        public VHVedItem(View convertView) {
            itemIcon = (ImageView) convertView.findViewById(R.id.itemIcon);
            itemDel = (TextView) convertView.findViewById(R.id.itemDel);
            selectLayout = (LinearLayout) convertView.findViewById(R.id.selectLayout);
            normalLayot = (RelativeLayout) convertView.findViewById(R.id.normalLayot);
            label = (TextView) convertView.findViewById(R.id.label);
        }
    }
    private TwoButtonDialog twoDialog;
    private Context mContext;
    /**
     * Position of the row whose text field last received a finger-up touch; -1 means none. After
     * each rebuild, getView requests focus for this row so editing continues in the same field.
     */
    private int index = -1;
    /**
     * The constructor replaces this with the caller's list, so edits, moves and deletions show up
     * in that list too.
     */
    private List<InvitObject> datas =new ArrayList<InvitObject>();
    public InvitListAdapter(Context context,List<InvitObject> datas){
        this.datas=datas;
        this.mContext=context;
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when it moves or when an earlier entry is
        // deleted.
        return position;
    }

    /**
     * Moves an entry rather than swapping: with [A, B, C], update(0, 2) removes A to give [B, C],
     * then inserts at 2 to give [B, C, A]. toPosition is applied to the shortened list, so it must
     * be at most the original size minus one.
     */
    public void update(int fromPosition, int toPosition){
       InvitObject data = datas.get(fromPosition);
        datas.remove(fromPosition);
        datas.add(toPosition,data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is exact and case-sensitive: "picture" gives TYPETWO, "Video" gives TYPETHREE,
        // and any other string, such as "video", falls back to the text layout TYPEONE. A null
        // type throws NullPointerException.
        return datas.get(position).getType().equals("picture")?TYPETWO:
                datas.get(position).getType().equals("Video")?TYPETHREE:TYPEONE;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 3;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each branch below inflates a new row instead of reusing convertView, so every listener
        // is attached to a fresh view.
        View v = null;
        // 获取不同类型的布局对象
        if (getItemViewType(position) == TYPEONE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_invit_text_item, parent, false);
            final VHItem vhItem = new VHItem(v);
            final InvitObject vo = datas.get(position);
            vhItem.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm button will delete the position captured when this row was
                    // bound.
                    initTwoDialog("是否删除该文字",position);
                }
            });
            // Copies every edit into the entry's content, so the model stays current with no
            // separate save step.
            final TextWatcher textWatcher =  new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vo.setContent(s.toString());
                }
            };
            final VHItem itemHolder = vhItem;
            // The watcher is attached only while the field has focus. Focus is cleared before
            // setText below, so filling a row that is not being edited does not fire the watcher.
            vhItem.itemTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // 此处为得到焦点时的处理内容
                        itemHolder.itemTitle.addTextChangedListener(textWatcher);
                        Log.d("aaaaF01","焦点"+hasFocus);
                    } else {
                        // 此处为失去焦点时的处理内容
                        itemHolder.itemTitle.removeTextChangedListener(textWatcher);
                        Log.d("aaaaF02","焦点"+hasFocus);
                    }
                }
            });
            vhItem.itemTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the finger-up event records the row. Returning false lets the field
                    // still handle the touch itself, placing the cursor and taking focus.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        index =position;
                    }
                    return false;
                }
            });

              // Clearing focus first and then refocusing only the recorded row means a rebuild
              // leaves focus on the last touched row and on no other row.
              vhItem.itemTitle.clearFocus();
            if (index!=-1&&index == position){
                vhItem.itemTitle.requestFocus();
            };
            if (vo.getContent() != null) {
                vhItem.itemTitle.setText(vo.getContent());
            } else {
                vhItem.itemTitle.setText(null);
            }
            // Puts the cursor after the last character, so typing in a refocused field resumes at
            // the end.
            vhItem.itemTitle.setSelection(vhItem.itemTitle.getText().length());
        }
        if (getItemViewType(position) == TYPETWO) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_invit_img_item, parent, false);
            final VHImgItem vhImgItem = new VHImgItem(v);
            final InvitObject vo = datas.get(position);

            vhImgItem.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dropping focus detaches the description watcher before the dialog opens.
                    vhImgItem.itemTitle.clearFocus();
                    initTwoDialog("是否删除该图片",position);
                }
            });
            vhImgItem.itemTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                        vhImgItem.itemTitle.requestFocus();
                    return false;
                }
            });
            // Picture rows edit the entry's description, not its content.
            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    vo.setDesc(s.toString());
                }
            };
            vhImgItem.itemTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        Log.d("aaaaF1","焦点"+hasFocus);
                        // 此处为得到焦点时的处理内容
                        vhImgItem.itemTitle.addTextChangedListener(textWatcher);

                    } else {
                        Log.d("aaaaF2","焦点"+hasFocus);
                        // 此处为失去焦点时的处理内容
                        vhImgItem.itemTitle.removeTextChangedListener(textWatcher);
                    }
                }
            });
            vhImgItem.itemTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        index =position;
                    }
                    return false;
                }
            });

            // Same focus restoration as the text row, keyed on the same index field.
            vhImgItem.itemTitle.clearFocus();
            if (index!=-1&&index == position){
                vhImgItem.itemTitle.requestFocus();
            };
            if (vo.getDesc() != null) {
                vhImgItem.itemTitle.setText(vo.getDesc());
            } else {
                vhImgItem.itemTitle.setText(null);
            }
            vhImgItem.itemTitle.setSelection(vhImgItem.itemTitle.getText().length());
            // Loads the entry's network picture into the icon through ImageFactory, with
            // default_error passed in.
            ImageFactory.loadIntoUseFitWidth(mContext,vo.getPicNet(),R.drawable.default_error,vhImgItem.itemIcon);
            vhImgItem.itemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        if (getItemViewType(position) == TYPETHREE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_invit_vedio_item, parent, false);
            final VHVedItem vhVedItem = new VHVedItem(v);
            final InvitObject object = datas.get(position);
            // Video rows show a fixed default drawable rather than anything taken from the entry,
            // with default_error as Glide's error image.
            Glide.with(mContext).load(R.drawable.ic_video_default).error(R.drawable.default_error).into(vhVedItem.itemIcon);
            vhVedItem.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initTwoDialog("是否删除该视频",position);
                }
            });
            vhVedItem.itemIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // v is null only for a type outside the three ids, and getItemViewType never returns one.
        return v;
    }
    /**
     * Tests whether the event point falls inside the view's on-screen box, edges included. For a
     * view at (100, 200) sized 50 by 40, points with x from 100 to 150 and y from 200 to 240
     * return true.
     */
    private boolean inRangeOfView(View view, MotionEvent ev){
        int[] location = new  int[2] ;
        view.getLocationOnScreen(location);
        int x = location[0] ;
        int y = location[1] ;
        if (ev.getX() < x || ev.getX() > (x + view.getWidth()) || ev.getY() < y || ev.getY() > (y + view.getHeight())){
            return false ;
        }
        return true ;
    }

   /**
    * Builds a new dialog on each call and keeps only the latest one in twoDialog. Confirm
    * dismisses it and then deletes the captured position; cancel only dismisses.
    */
   private void initTwoDialog(String s, final int position) {
        twoDialog = new TwoButtonDialog(mContext,
                s, "确认",
                "取消",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        twoDialog.dismiss();
                        deleterByPosition(position);
                    }
                },
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        twoDialog.dismiss();
                    }
                });
        twoDialog.show();// 显示
    }
    /**
     * Swaps rather than moves: with [A, B, C], change(0, 2) gives [C, B, A].
     */
    public void change(int from, int to) {
        Collections.swap(datas, from, to);
        notifyDataSetChanged();
    }

    /**
     * Same effect as deleterByPosition: the entry is dropped by index, later positions shift down
     * by one, and the list redraws.
     */
    public void remove(int which) {
        datas.remove(which);
        notifyDataSetChanged();
    }
    /**
     * which may equal getCount() to append at the end.
     */
    public void insert(InvitObject item, int which) {
        datas.add(which, item);
        notifyDataSetChanged();
    }
    public  void deleterByPosition(int position){
        datas.remove(position);
        notifyDataSetChanged();
    }
    /**
     * Closes the soft keyboard for the window that holds view; the view only supplies the window
     * token.
     */
    private void hideInput(View view){
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * SHOW_FORCED marks the keyboard as forced open, so the system keeps it up until it is closed
     * explicitly.
     */
    private void showInput(View view){
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view,InputMethodManager.SHOW_FORCED);
    }

    DragSortListView listView;
    private long TOUCH_TIME = 0;
    private boolean mIsLongPressed = false;

    private class LongPressedToast implements Runnable {
        @Override
        public void run() {
        }
    }

}
