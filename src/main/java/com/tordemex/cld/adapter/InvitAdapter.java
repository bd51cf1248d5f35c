/*
 * Shows a list of InvitObject entries in a RecyclerView as one of three row kinds, chosen from
 * each item's type string: text, picture with caption, or video. Rows edit their backing object
 * directly: a TextWatcher copies typed text into the object only while its field has focus, and a
 * delete button opens a confirm dialog that removes the object from the shared list. Drag moves
 * reported through onItemMove swap entries in that same list. Focus changes also switch
 * stack-from-end on the LinearLayoutManager passed in by the caller. The isEditMode flag decides,
 * for every row kind, whether selectLayout or normalLayot is visible.
 */
package com.tordemex.cld.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.InvitObject;
import com.tordemex.cld.ui.help.CustomItemTouchHelper;
import com.tordemex.cld.ui.help.OnDragVHListener;
import com.tordemex.cld.ui.help.OnItemMoveListener;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.ImageFactory;

import java.util.Collections;
import java.util.List;

/**
 * Adapter positions here include the base adapter's header rows, so list indexes are found by
 * subtracting getHeadersCount(); onBind, in contrast, receives a position and the item itself.
 */
public class InvitAdapter extends BaseRecyclerAdapter<InvitObject> implements OnItemMoveListener {
    private Context context;
    /**
     * Read in onCreate and onBind to pick which of the two layouts to show; startEditMode and
     * cancelEditMode set it and also update rows already on screen.
     */
    private boolean isEditMode;
    private static final long ANIM_TIME = 360;
    private List<InvitObject> datas;
    private CustomItemTouchHelper mItemTouchHelper;
    private com.tordemex.cld.imgsel.common.OnItemClickListener listener;
    private TwoButtonDialog twoDialog;
    /**
     * View-type codes returned by getItemViewType for text, picture and video rows; onCreate
     * compares viewType against exactly these three values.
     */
    private static final int TYPEONE = 5;
    private static final int TYPETWO = 6;
    private static final int TYPETHREE = 7;
    private List<InvitObject> curDatas;
    private LinearLayoutManager manager;
    private boolean isCan;

    /**
     * Position of the last editable row that got a finger lift, or -1 for none; onBind requests
     * focus on the row whose bound position equals it, so focus can return after
     * notifyDataSetChanged rebinds every row.
     */
    private int index = -1;
    /**
     * Null until onCreate first runs; the listeners check it before touching the manager, and
     * findViewByPosition dereferences it without a check.
     */
    private RecyclerView recyclerView;
    private Display currDisplay;

    /**
     * datas is the caller's own list object, so removals and swaps made here change the caller's
     * list as well.
     */
    public InvitAdapter(Context context, CustomItemTouchHelper mItemTouchHelper, List<InvitObject> data,Display display,LinearLayoutManager manager) {
        super(context, data);
        this.context = context;
        this.mItemTouchHelper = mItemTouchHelper;
        datas = data;
        this.manager = manager;

    }


    @Override
    // 创建不同类型的item
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vhHolder = null;
        recyclerView = (RecyclerView) parent;
        Log.d("aaaaa","显示view了");
        // A viewType that is none of the three codes leaves vhHolder null, and null is what gets
        // returned.
        if (viewType == TYPETWO) {
            View itemView2 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_invit_img_item, parent, false);
            VHImgItem holder2 = new VHImgItem(itemView2);
            vhHolder = holder2;
            // Returning true consumes the long press, so no other long-click handling runs for the
            // row.
            itemView2.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            // Visibility is set once here for the mode at creation time; onBind sets it again
            // because a reused holder may have been created in the other mode.
            if (isEditMode) {
                holder2.selectLayout.setVisibility(View.VISIBLE);
                holder2.normalLayot.setVisibility(View.GONE);
            } else {
                holder2.selectLayout.setVisibility(View.GONE);
                holder2.normalLayot.setVisibility(View.VISIBLE);
            }
        } else if (viewType == TYPETHREE) {
            View itemView3 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_invit_vedio_item, parent, false);
            VHVedItem holder3 = new VHVedItem(itemView3);
            itemView3.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            if (isEditMode) {
                holder3.selectLayout.setVisibility(View.VISIBLE);
                holder3.normalLayot.setVisibility(View.GONE);
            } else {
                holder3.selectLayout.setVisibility(View.GONE);
                holder3.normalLayot.setVisibility(View.VISIBLE);
            }
            vhHolder = holder3;
        } else if (viewType == TYPEONE) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_invit_text_item, parent, false);
            VHItem holder1 = new VHItem(itemView);
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            if (isEditMode) {
                holder1.selectLayout.setVisibility(View.VISIBLE);
                holder1.normalLayot.setVisibility(View.GONE);
            } else {
                holder1.selectLayout.setVisibility(View.GONE);
                holder1.normalLayot.setVisibility(View.VISIBLE);
            }
            vhHolder = holder1;
        }
        return vhHolder;
    }

    /**
     * Each call builds a new dialog and stores it in twoDialog so the button listeners can dismiss
     * it; the index is fixed when the dialog opens, and confirm removes that index.
     */
    private void initTwoDialog(String msg, final int position) {
        twoDialog = new TwoButtonDialog(context,
                msg, "确认", "取消",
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
        twoDialog.show();
    }

    @Override
    // 绑定数据
    public void onBind(RecyclerView.ViewHolder holder, final int RealPosition, final InvitObject dtat) {
        final InvitObject vo = dtat;
        final int position = RealPosition;
        Log.d("aaaaa","数据通知了");
        if (holder instanceof VHItem) {
            final VHItem vhItem = (VHItem) holder;
            vhItem.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LinearLayoutManager.setStackFromEnd throws IllegalStateException if called
                    // while RecyclerView is computing a layout, so every call is guarded by
                    // isComputingLayout().
                    if (recyclerView != null && !recyclerView.isComputingLayout()) {
                        manager.setStackFromEnd(false);
                    }
                    // The position is looked up from the bound item, so it stays right after a
                    // drag has moved the item.
                    initTwoDialog("是否删除该文字", datas.indexOf(vo));
                }
            });

            // Copies each edit into vo's content; it is only attached while the field has focus,
            // so text set programmatically on an unfocused field never reaches any object.
            final TextWatcher cross = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                public void afterTextChanged(final Editable s) {
                    vo.setContent(s.toString().toString());
                }
            };

            // Clearing focus before the new listener is set lets the previous listener remove the
            // TextWatcher left over from an earlier binding of this holder. Without that, setText
            // below would write this item's text into the previous item's object.
            vhItem.itemTitle.clearFocus();
            vhItem.itemTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus attaches this bind's watcher, and with more than two items it
                    // turns stack-from-end on; losing focus detaches the watcher and turns
                    // stack-from-end off.
                    if (hasFocus) {
                        vhItem.itemTitle.addTextChangedListener(cross);
                        Log.d("aaaaF01", "焦点" + hasFocus);
                        if (datas.size()>2 && recyclerView != null && !recyclerView.isComputingLayout()) {
                            manager.setStackFromEnd(true);
                        }

                    } else {
                        vhItem.itemTitle.removeTextChangedListener(cross);
                        Log.d("aaaaF02", "焦点" + hasFocus);
                        if (recyclerView != null && !recyclerView.isComputingLayout()) {
                            manager.setStackFromEnd(false);
                        }
                    }
                }
            });
            vhItem.itemTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The position is recorded on ACTION_UP, and returning false lets the EditText
                    // still handle the touch itself (focus, cursor).
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        index = position;
                    }
                    return false;
                }
            });
            if (index != -1 && index == position) {
                // 最近触摸过的输入框重新获取焦点
                vhItem.itemTitle.requestFocus();
            }

            // If focus was requested just above, vo's own watcher may already be attached, so
            // setText writes vo's content back into vo; a null content shows an empty field.
            if (vo.getContent() != null) {
                vhItem.itemTitle.setText(vo.getContent());
            } else {
                vhItem.itemTitle.setText(null);
            }
            // Puts the cursor after the last character; for an empty field the length is 0.
            vhItem.itemTitle.setSelection(vhItem.itemTitle.getText().length());
            if (isEditMode) {
                vhItem.selectLayout.setVisibility(View.VISIBLE);
                vhItem.normalLayot.setVisibility(View.GONE);
            } else {
                vhItem.selectLayout.setVisibility(View.GONE);
                vhItem.normalLayot.setVisibility(View.VISIBLE);
            }

        }else if (holder instanceof VHImgItem) {
            final VHImgItem vhItem = (VHImgItem) holder;
            vhItem.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing focus runs the focus listener's false branch, which detaches this
                    // row's watcher before the dialog opens.
                    vhItem.itemTitle.clearFocus();
                    if (recyclerView != null && !recyclerView.isComputingLayout()) {
                        manager.setStackFromEnd(false);
                    }


                    initTwoDialog("是否删除该图片", datas.indexOf(vo));
                }
            });
            vhItem.itemTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    vhItem.itemTitle.requestFocus();
                    return false;
                }
            });
            final TextWatcher cross = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                public void afterTextChanged(final Editable s) {
                    vo.setDesc(s.toString().toString());
                }
            };


            vhItem.itemTitle.clearFocus();
            vhItem.itemTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Unlike the text row, a picture caption turns stack-from-end on whatever the
                    // list size.
                    if (hasFocus) {
                        vhItem.itemTitle.addTextChangedListener(cross);
                        if (recyclerView != null && !recyclerView.isComputingLayout()) {
                            manager.setStackFromEnd(true);
                        }
                        Log.d("aaaaF01", "焦点" + hasFocus);
                    } else {
                        vhItem.itemTitle.removeTextChangedListener(cross);
                        Log.d("aaaaF02", "焦点" + hasFocus);
                        if (recyclerView != null && !recyclerView.isComputingLayout()) {
                            manager.setStackFromEnd(false);
                        }
                    }
                }
            });
            vhItem.itemTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        index = position;
                    }
                    return false;
                }
            });
            if (index != -1 && index == position) {
                // 最近触摸过的输入框重新获取焦点
                vhItem.itemTitle.requestFocus();
            }

            // The caption comes from desc, not content, matching the watcher above, which writes
            // to setDesc.
            if (vo.getDesc() != null) {

                vhItem.itemTitle.setText(vo.getDesc());
            } else {
                vhItem.itemTitle.setText(null);
            }
            vhItem.itemTitle.setSelection(vhItem.itemTitle.getText().length());
            ImageFactory.loadIntoUseFitWidth(context, vo.getPicNet(), R.drawable.default_error, vhItem.itemIcon);
            if (isEditMode) {
                vhItem.selectLayout.setVisibility(View.VISIBLE);
                vhItem.normalLayot.setVisibility(View.GONE);
            } else {
                vhItem.selectLayout.setVisibility(View.GONE);
                vhItem.normalLayot.setVisibility(View.VISIBLE);
            }
        }else if (holder instanceof VHVedItem) {
            final VHVedItem vhItem = (VHVedItem) holder;
            // Video rows always show the fixed ic_video_default drawable, with default_error used
            // if loading fails; nothing in the item is loaded here.
            Glide.with(context).load(R.drawable.ic_video_default).error(R.drawable.default_error).into(vhItem.itemIcon);
            vhItem.itemDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (recyclerView != null && !recyclerView.isComputingLayout()) {
                        manager.setStackFromEnd(false);
                    }
                    // The delete path is the same as for text rows: indexOf(vo) gives the list
                    // index, with no header offset.
                    initTwoDialog("是否删除该视频", datas.indexOf(vo));
                }
            });

            if (isEditMode) {
                vhItem.selectLayout.setVisibility(View.VISIBLE);
                vhItem.normalLayot.setVisibility(View.GONE);
            } else {
                vhItem.selectLayout.setVisibility(View.GONE);
                vhItem.normalLayot.setVisibility(View.VISIBLE);
            }
        }

    }


    // 删除数据
    public void deleterByPosition(int vhItemPos) {
        // vhItemPos is a list index, not an adapter position; if the object was no longer in the
        // list, indexOf gave -1 and remove(-1) throws IndexOutOfBoundsException.
        Log.d("aaaa", datas.size() + "坐标" + vhItemPos);
        datas.remove(vhItemPos);
        // Every row is rebound after a removal, which is why onBind reinstalls all listeners and
        // restores focus from index.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // Headers map to their key in mHeaderViews and footers to their key in mFootViews, offset
        // past headers and items: with 1 header and 3 items, position 4 is footer index 4-1-3=0.
        // Other rows compare the type with case-sensitive equals: "picture" gives TYPETWO, "Video"
        // gives TYPETHREE, and anything else gives TYPEONE. A null type throws
        // NullPointerException.
        itemViewType = isHeaderViewPos(position) ? mHeaderViews.keyAt(position)
                : isFooterViewPos(position) ? mFootViews.keyAt(position - getHeadersCount() - getRealItemCount())
                : datas.get(position - getHeadersCount()).getType().equals("picture") ? TYPETWO : datas.get(position - getHeadersCount()).getType().equals("Video") ? TYPETHREE :TYPEONE;
        return itemViewType;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // A move that touches a header or footer position is ignored.
        if (isHeaderViewPos(fromPosition) || isHeaderViewPos(toPosition) || isFooterViewPos(fromPosition) || isFooterViewPos(toPosition)) {
            return;
        }
        // Only the two entries trade places: with 1 header, moving from position 4 to position 2
        // exchanges datas[3] and datas[1] and leaves datas[2] where it is.
        Collections.swap(datas, fromPosition - getHeadersCount(), toPosition - getHeadersCount());
        // notifyItemMoved does not rebind, so each moved row keeps its old captured position until
        // its next bind.
        notifyItemMoved(fromPosition, toPosition);
    }
    /**
     * Holder for text rows; as an OnDragVHListener it shows selectLayout when a drag starts and
     * normalLayot when it ends.
     */
    public class VHItem extends BaseRecyclerAdapter<InvitObject>.Holder implements OnDragVHListener {
        public EmojEidtText itemTitle;
        public TextView itemDel;
        public LinearLayout selectLayout;
        public RelativeLayout normalLayot;

        public VHItem(View itemView) {
            super(itemView);
            itemTitle = (EmojEidtText) itemView.findViewById(R.id.itemTitle);
            itemDel = (TextView) itemView.findViewById(R.id.itemDel);
            selectLayout = (LinearLayout) itemView.findViewById(R.id.selectLayout);
            normalLayot = (RelativeLayout) itemView.findViewById(R.id.normalLayot);
        }

        // 状态变为滑动时
        @Override
        public void onItemSelected() {
            // 显示选中布局
            selectLayout.setVisibility(View.VISIBLE);
            normalLayot.setVisibility(View.GONE);
        }

        // 状态变为正常时
        @Override
        public void onItemFinish() {
            selectLayout.setVisibility(View.GONE);
            normalLayot.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Holder for picture rows; same layout toggling as VHItem, plus the image view.
     */
    public class VHImgItem extends BaseRecyclerAdapter<InvitObject>.Holder implements OnDragVHListener {
        public EmojEidtText itemTitle;
        public ImageView itemIcon;
        public TextView itemDel;
        public LinearLayout selectLayout;
        public RelativeLayout normalLayot;

        public VHImgItem(View itemView) {
            super(itemView);
            itemTitle = (EmojEidtText) itemView.findViewById(R.id.itemTitle);
            itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
            itemDel = (TextView) itemView.findViewById(R.id.itemDel);
            selectLayout = (LinearLayout) itemView.findViewById(R.id.selectLayout);
            normalLayot = (RelativeLayout) itemView.findViewById(R.id.normalLayot);
        }

        // 状态变为滑动时
        @Override
        public void onItemSelected() {
            // 显示选中布局
            selectLayout.setVisibility(View.VISIBLE);
            normalLayot.setVisibility(View.GONE);

        }

        // 状态变为正常时
        @Override
        public void onItemFinish() {
            selectLayout.setVisibility(View.GONE);
            normalLayot.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Holder for video rows; it has no text field, so onBind attaches no watcher or focus logic to
     * it.
     */
    public class VHVedItem extends BaseRecyclerAdapter<InvitObject>.Holder implements OnDragVHListener {
        public ImageView itemIcon;
        public TextView itemDel;
        public LinearLayout selectLayout;
        public RelativeLayout normalLayot;

        public VHVedItem(View itemView) {
            super(itemView);
            itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
            itemDel = (TextView) itemView.findViewById(R.id.itemDel);
            selectLayout = (LinearLayout) itemView.findViewById(R.id.selectLayout);
            normalLayot = (RelativeLayout) itemView.findViewById(R.id.normalLayot);
        }

        // 状态变为滑动时
        @Override
        public void onItemSelected() {
            // 显示选中布局
            selectLayout.setVisibility(View.VISIBLE);
            normalLayot.setVisibility(View.GONE);

        }

        // 状态变为正常时
        @Override
        public void onItemFinish() {
            selectLayout.setVisibility(View.GONE);
            normalLayot.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Sets the flag so later binds show selectLayout, then updates rows already attached. The loop
     * runs over getItemCount() rather than the child count, and findViewByPosition returns null
     * for any position that is not attached.
     */
    private void startEditMode(RecyclerView parent) {
        isEditMode = true;
        int visibleChildCount = parent.getChildCount();
        visibleChildCount = getItemCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View view = findViewByPosition(i);
            if (view != null) {
                Log.d("aaaaa", "不空的"+i);
                LinearLayout selectLayout = (LinearLayout) view.findViewById(R.id.selectLayout);
                RelativeLayout normalLayot = (RelativeLayout) view.findViewById(R.id.normalLayot);
                // Views without a selectLayout are left unchanged.
                if (selectLayout != null) {
                    selectLayout.setVisibility(View.VISIBLE);
                    normalLayot.setVisibility(View.GONE);
                }
            }else{
                int nn = i;
                Log.d("aaaaa", "空的"+nn);
            }
        }
    }
    /**
     * Assumes attached children hold consecutive layout positions starting from child 0's
     * position: if the first child is at position 5 and there are 4 children, position 7 gives
     * getChildAt(2) and position 9 gives null.
     */
    public View findViewByPosition(int position) {
        int childCount = recyclerView.getChildCount();
        if (childCount == 0) {
            return null;
        }
        int firstChildPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int childIndex = position - firstChildPosition;
        if (childIndex >= 0 && childIndex < childCount) {
            return recyclerView.getChildAt(childIndex);
        } else {
            return null;
        }

    }
    /**
     * Clears the flag, then resets every attached child directly; rows bound later pick up the
     * mode in onBind.
     */
    private void cancelEditMode(RecyclerView parent) {
        isEditMode = false;
        int visibleChildCount = parent.getChildCount();
        for (int i = 0; i < visibleChildCount; i++) {
            View view = parent.getChildAt(i);
            LinearLayout selectLayout = (LinearLayout) view.findViewById(R.id.selectLayout);
            RelativeLayout normalLayot = (RelativeLayout) view.findViewById(R.id.normalLayot);
            if (selectLayout != null) {
                selectLayout.setVisibility(View.GONE);
                normalLayot.setVisibility(View.VISIBLE);
            }
        }

    }


    // 隐藏软键盘
    private void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard that is open for the view's window without extra conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // 显示软键盘
    private void showInput(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, for example through
        // hideInput.
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
