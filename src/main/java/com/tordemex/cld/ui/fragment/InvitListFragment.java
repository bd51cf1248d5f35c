/*
 * Drives a screen for composing a post, either new or reopened from a saved draft or an existing
 * topic, as an ordered list of text, picture and video blocks under a header with a title, a
 * repost choice and chips for the selected circles. On start it may fetch the draft or topic from
 * the server, fills the shared block list and circle list, and only then builds the adapter and
 * header. Pictures come from the camera or a picker and are compressed, uploaded in parallel and
 * appended in pick order once every reply is in. Publishing and saving a draft both validate the
 * same fields, then send the blocks as a JSON array and the circles as comma-joined id strings.
 */
package com.tordemex.cld.ui.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.InvitListAdapter;
import com.tordemex.cld.bean.DownStatueObj;
import com.tordemex.cld.bean.DownStatueResponse;
import com.tordemex.cld.bean.InterestObj;
import com.tordemex.cld.bean.InvitObjResponse;
import com.tordemex.cld.bean.InvitObject;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.imgsel.ImageLoader;
import com.tordemex.cld.imgsel.ImgSelActivity;
import com.tordemex.cld.imgsel.ImgSelConfig;
import com.tordemex.cld.imgsel.common.Constant;
import com.tordemex.cld.listener.UpLoadingCallBack;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SingleInvitActivity;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.FlowLayout;
import com.tordemex.cld.ui.view.FlowLayoutText;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.ui.view.dslv.DragSortListView;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.FileUtils;
import com.tordemex.cld.utils.ImageFactory;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * State is shared across callbacks on the same instance: list and titles are read by validation,
 * serialization and the header chips, and the upload fields track one batch at a time.
 */
public class InvitListFragment extends SupportFragment implements View.OnClickListener {
    /**
     * Body blocks in display order; handed to the adapter in initView, and every later add is
     * followed by notifyDataSetChanged so the list view matches it.
     */
    ArrayList<InvitObject> list = new ArrayList<>();
    @BindView(R.id.listView)
    DragSortListView listView;
    InvitListAdapter adapter;

    @BindView(R.id.hintLayout)
    LinearLayout hintLayout;
    @BindView(R.id.vedioLayout)
    LinearLayout vedioLayout;
    @BindView(R.id.vedioEdit)
    EditText vedioEdit;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    TextView cancelTv;
    private File tempFile;
    /**
     * Server copy of the draft or topic being edited; stays null for a new post, and initView uses
     * it to pre-fill the title and repost choice.
     */
    private InvitObjResponse res;
    PopupWindow popupWindow;
    /**
     * Either "1" or "2", following the two radio buttons; sent with both publish and draft
     * requests and passed on to the circle picker.
     */
    private String Ifreprint = "1";
    RadioButton radioOne;
    private LinearLayoutManager manager;
    /**
     * Request code for the gallery picker; the paths come back in onActivityResult under the
     * "result" extra.
     */
    private static final int REQUEST_CODE = 0x01;
    /**
     * Request code for the camera capture, which writes straight into tempFile.
     */
    private static final int REQUEST_CAMERA = 0x05;
    FlowLayout flowlayout;
    RelativeLayout headView;
    private int pro = 0;
    /**
     * Set when the current upload batch is abandoned, by cancel or by an upload error; reset at
     * the start of every initUpLoad call.
     */
    private boolean isClosed;
    RadioGroup selectType;
    EditText titleEidt;
    ImgSelConfig config;
    private PopupWindow popWindow;
    /**
     * These five buffers are cleared and rebuilt by initIdString just before each publish or draft
     * request, so they hold nothing meaningful between requests.
     */
    private StringBuffer TypeNameIds = new StringBuffer();
    private StringBuffer intesrIds = new StringBuffer();
    private StringBuffer CheyouhuiIds = new StringBuffer();
    private StringBuffer CityClubIds = new StringBuffer();
    private StringBuffer CarClubIds = new StringBuffer();
    /**
     * Text of the title field as seen just before the latest edit, read by the length check in
     * afterTextChanged.
     */
    private CharSequence temp;
    /**
     * Selected circles; each entry carries a type tag, "1" to "4", that decides which id field it
     * is sent in.
     */
    private ArrayList<InterestObj> titles = new ArrayList<>();
    AnimatorSet set;
    ObjectAnimator TranslateStart;
    ObjectAnimator alphaStart;
    View contentview;
    /**
     * Upload replies collected for the current batch; it is emptied on cancel, on upload error and
     * after initEnd appends its contents.
     */
    private ArrayList<DownStatueObj> selectlist = new ArrayList<>();
    private ArrayList<DownStatueObj> resultList = new ArrayList<>();
    private int type = 0;
    /**
     * Busy flags for publish and draft requests; each is set by its button handler and cleared on
     * every validation failure and on every server reply.
     */
    private boolean isClick = false;
    private boolean isDClick = false;
    /**
     * When true, a successful draft save also finishes the activity; only the exit dialog sets it.
     */
    private boolean isExit = false;
    private TwoButtonDialog dialog;
    private static final int REQ_CODE = 6;
    /**
     * At most one of these usually arrives in the arguments; DraftId is also replaced with the id
     * returned by a successful draft save, so later saves target the same draft.
     */
    private String TopicId;
    private String DraftId;
    /**
     * Size of the current upload batch and one progress slot per file, indexed by the file's
     * position in the batch.
     */
    private int allLenght;
    private float[] allProgress;
    TextView progressTv;
    ProgressBar progressBar;
    /**
     * Cursor bounds captured after each title edit and used to trim the newest input when the
     * title is over length.
     */
    private int selectionStart;
    private int selectionEnd;

    /**
     * Supplies an empty but non-null argument bundle so callers can add "DraftId" or "TopicId"
     * before the fragment is shown.
     */
    public static InvitListFragment newInstance() {

        Bundle args = new Bundle();

        InvitListFragment fragment = new InvitListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invit_list, container, false);
        // Binding must come before init, since init and the click handlers use the bound views.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    /**
     * Picks one of three start paths; the two fetch paths return before the server replies, so for
     * them initView runs later in the callback, while initConfig always runs right away.
     */
    private void init(View view) {

        txtTitle.setText("我要发帖");
        DraftId = getArguments() == null ? null : getArguments().getString("DraftId");
        TopicId = getArguments() == null ? null : getArguments().getString("TopicId");
        if (DraftId != null) {
            Log.d("aaaaaInv", "onResponse1:" + DraftId);
            initDrData();
        } else if (TopicId != null) {
            Log.d("aaaaaInv", "onResponse2:");
            initTopicData();
        } else {
            Log.d("aaaaaInv", "onResponse3:");
            initView();
        }
        initConfig();

    }

    /**
     * Loads a saved draft by id; both the error and the success callback end in initView, so the
     * editor is built even when the fetch fails, just without pre-filled content.
     */
    private void initDrData() {
        Map<String, String> params = new HashMap<>();
        params.put("Id", DraftId);

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_MODIFYDRAFT, params, new UrlCallBack() {

            @Override
            public void onError(Exception error) {
                initView();
            }

            @Override
            public void onResponse(String str) {
                Log.d("aaaaaInv", "onResponse :" + str);

                // The payload sits under the "Data" key; if it is missing or cannot be parsed, res
                // stays null and the form starts empty.
                String data = JsonUtils.getJsonSubStringByKey(str, "Data");

                res = JsonUtils.parseJsonStrToObject(data, InvitObjResponse.class);
                if (res != null) {
                    if (res.getJsonContent() != null) {
                        list.addAll(res.getJsonContent());
                    }
                    if (res.getCircleList() != null) {
                        // Each of the four server lists is flattened into titles with its own tag:
                        // circle list "1", Cheyouhui "2", city circle "3", card circle "4";
                        // initIdString later splits them by the same tags.
                        for (int i = 0; i < res.getCircleList().size(); i++) {
                            titles.add(new InterestObj(res.getCircleList().get(i).getTypeId(), res.getCircleList().get(i).getTypeName(), "1"));
                        }
                    }
                    if (res.getCheyouhui() != null) {
                        for (int i = 0; i < res.getCheyouhui().size(); i++) {
                            titles.add(new InterestObj(res.getCheyouhui().get(i).getTypeId(), res.getCheyouhui().get(i).getTypeName(), "2"));
                        }
                    }
                    if (res.getCityCircle() != null) {
                        for (int i = 0; i < res.getCityCircle().size(); i++) {
                            titles.add(new InterestObj(res.getCityCircle().get(i).getTypeId(), res.getCityCircle().get(i).getTypeName(), "3"));
                        }
                    }
                    if (res.getCardCircle() != null) {
                        for (int i = 0; i < res.getCardCircle().size(); i++) {
                            titles.add(new InterestObj(res.getCardCircle().get(i).getTypeId(), res.getCardCircle().get(i).getTypeName(), "4"));
                        }
                    }
                }
                initView();
            }
        });
    }

    /**
     * Same parsing as initDrData, but fetches an existing topic for editing by TopicId; the rest
     * of the flow is identical.
     */
    private void initTopicData() {
        Map<String, String> params = new HashMap<>();
        params.put("TopicId", TopicId);

        ServiceHelper.postUrl(ServiceHelper.TOPICMODIFY, params, new UrlCallBack() {

            @Override
            public void onError(Exception error) {
                initView();
            }

            @Override
            public void onResponse(String str) {
                Log.d("aaaaaInv", "onResponse :" + str);

                String data = JsonUtils.getJsonSubStringByKey(str, "Data");

                res = JsonUtils.parseJsonStrToObject(data, InvitObjResponse.class);
                if (res != null) {
                    if (res.getJsonContent() != null) {
                        list.addAll(res.getJsonContent());
                    }
                    if (res.getCircleList() != null) {
                        for (int i = 0; i < res.getCircleList().size(); i++) {
                            titles.add(new InterestObj(res.getCircleList().get(i).getTypeId(), res.getCircleList().get(i).getTypeName(), "1"));
                        }
                    }
                    if (res.getCheyouhui() != null) {
                        for (int i = 0; i < res.getCheyouhui().size(); i++) {
                            titles.add(new InterestObj(res.getCheyouhui().get(i).getTypeId(), res.getCheyouhui().get(i).getTypeName(), "2"));
                        }
                    }
                    if (res.getCityCircle() != null) {
                        for (int i = 0; i < res.getCityCircle().size(); i++) {
                            titles.add(new InterestObj(res.getCityCircle().get(i).getTypeId(), res.getCityCircle().get(i).getTypeName(), "3"));
                        }
                    }
                    if (res.getCardCircle() != null) {
                        for (int i = 0; i < res.getCardCircle().size(); i++) {
                            titles.add(new InterestObj(res.getCardCircle().get(i).getTypeId(), res.getCardCircle().get(i).getTypeName(), "4"));
                        }
                    }
                }
                initView();
            }
        });
    }

    /**
     * The first call builds the adapter, the drag hooks and the header; any later call only
     * refreshes the rows. For a new post list is empty, so one blank Text block with TypeId "0" is
     * added and the editor always opens with a text box.
     */
    private void initView() {
        if (adapter == null) {
            if (list.size() == 0) {
                InvitObject inv = new InvitObject();
                inv.setType("Text");
                inv.setTypeId("0");
                list.add(inv);
            }
            adapter = new InvitListAdapter(getActivity(), list);
            listView.setAdapter(adapter);
            listView.setDropListener(onDrop);
            listView.setRemoveListener(onRemove);
            listView.setDragEnabled(true);
            // The header is inflated only when the fragment is still attached to an activity;
            // otherwise the list runs without a title field.
            if (getActivity() != null) {
                headView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_invit_header, null);
                ((TextView) headView.findViewById(R.id.circleTv)).setOnClickListener(this);
                titleEidt = (EditText) headView.findViewById(R.id.titleEidt);
                titleEidt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        temp = s;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // When the title goes over 30 characters, the characters from just before
                        // the cursor up to the selection end are deleted, the trimmed text is set
                        // back and the cursor is restored to where it was.
                        selectionStart = titleEidt.getSelectionStart();
                        selectionEnd = titleEidt.getSelectionEnd();
                        if (temp.length() > 30) {
                            ToastUtils.toast(getActivity(), "不能超过30个字");
                            s.delete(selectionStart - 1, selectionEnd);
                            int tempSelection = selectionStart;
                            titleEidt.setText(s);
                            titleEidt.setSelection(tempSelection);
                        }
                    }
                });
                flowlayout = (FlowLayout) headView.findViewById(R.id.flowlayout);
                // Ifreprint is copied from res directly because the radio group's change listener
                // is only attached further down, so the performClick below does not go through it.
                if (res != null) {
                    titleEidt.setText(res.getNamePost());
                    Ifreprint = res.getIfreprint();
                    if (res.getIfreprint().equals("1")) {
                        ((RadioButton) headView.findViewById(R.id.radioOne)).performClick();
                    } else {
                        ((RadioButton) headView.findViewById(R.id.radioTwo)).performClick();
                    }
                    initChildViews();
                } else {
                    ((RadioButton) headView.findViewById(R.id.radioOne)).setChecked(true);
                }
                // From here on, every radio change keeps Ifreprint in step with the checked
                // button.
                selectType = (RadioGroup) headView.findViewById(R.id.selectType);
                selectType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radioOne:
                                Ifreprint = "1";
                                break;
                            case R.id.radioTwo:
                                Ifreprint = "2";
                                break;
                        }
                    }
                });
                listView.addHeaderView(headView);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Drop positions count body rows only; the header is added back when scrolling, so the moved
     * block ends up selected and on screen.
     */
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            if (from != to) {
                // Copied into a final local so the posted Runnable can read it after drop returns.
                final int position = to;
                InvitObject item = (InvitObject) adapter.getItem(from);
                adapter.remove(from);
                adapter.insert(item, to);

//下面的代码就是使拖动的item获得焦点，因为拖动过程中，因为位置出现了变更，所以如果焦点不定位，其他界面可能出现焦点错乱，界面会自动移动
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.requestFocusFromTouch();
                        listView.setSelection(listView.getHeaderViewsCount() + position); // 这里如果不加header count是不能定位到point to postion的
                    }
                });
            }
        }
    };

    /**
     * Swipe or drag removal deletes the block from the adapter at its body position.
     */
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            adapter.remove(which);
        }
    };

    /**
     * The loading popup is made once and reused. Cancel sets isClosed so that late upload replies
     * are ignored, and drops the replies already in so that the next batch counts from zero.
     */
    private void showLoadPop() {
        if (popWindow == null) {
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_loading, null);
            progressTv = (TextView) contentview.findViewById(R.id.progressTv);
            progressBar = (ProgressBar) contentview.findViewById(R.id.progressBar);
            cancelTv = (TextView) contentview.findViewById(R.id.cancelTv);
            // The -1 sizes are MATCH_PARENT, so the loading popup covers the whole window, and
            // focusable makes it take the touches meant for the editor behind it.
            popWindow = new PopupWindow(contentview, -1, -1, true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popWindow.setFocusable(true);
            popWindow.showAtLocation(txtTitle, Gravity.BOTTOM, 0, 0);
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClosed = true;
                    selectlist.clear();
                    closLoadPop();
                }
            });
        } else {
            popWindow.showAtLocation(txtTitle, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Dismisses only while showing, so the several paths that close the popup in one batch do no
     * harm when it is already gone.
     */
    private void closLoadPop() {
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    /**
     * Rebuilds every circle chip from titles, so it must run again after each change to titles; a
     * chip's delete button drops it from titles by name and removes the view.
     */
    private void initChildViews() {
        flowlayout.removeAllViews();
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.rightMargin = 5;
        lp.topMargin = 5;
        lp.bottomMargin = 5;
        for (int i = 0; i < titles.size(); i++) {
            final FlowLayoutText text = new FlowLayoutText(getContext());
            text.setText(titles.get(i).getCireName());
            text.setTag(i);
            text.setOnDelListenset(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    deteleItem(text.getText());
                    flowlayout.removeView(text);
                }
            });
            flowlayout.addView(text, lp);
        }
    }

    /**
     * Removes matching entries from titles, so later validation and initIdString no longer see the
     * deleted circle.
     */
    private void deteleItem(String name) {
        for (int i = 0; i < titles.size(); i++) {
            if (name.equals(titles.get(i).getCireName())) {
                titles.remove(i);
            }
        }
    }

    /**
     * Picker settings used by the gallery option: multi-select up to 30 images, square 200 by 200
     * crop, and no camera tile, since the camera has its own menu entry.
     */
    private void initConfig() {
        config = new ImgSelConfig.Builder(getActivity(), loader)
                // 是否多选
                .multiSelect(true)
                // "确定"按钮文字颜色
                .btnTextColor(Color.WHITE)
                // 状态栏颜色
                .statusBarColor(0xFF000000)
                // 标题
                .title("图片")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(Color.parseColor("#5991f9"))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(false)
                // 最大选择图片数量
                .maxNum(30)
                .build();
    }

    /**
     * Lets the picker load its thumbnails through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    /**
     * Builds the photo source menu once; showPop reuses it afterwards. The translucent background
     * together with outside touch lets a tap outside close it, and all three entries are routed to
     * this fragment's onClick.
     */
    private void initPopWindow() {
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_photo_select, null);
        popupWindow = new PopupWindow(contentview, -1, -1, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(txtTitle, Gravity.BOTTOM, 0, 0);
        ((TextView) contentview.findViewById(R.id.cameraTv)).setOnClickListener(this);
        ((TextView) contentview.findViewById(R.id.phoneTv)).setOnClickListener(this);
        ((TextView) contentview.findViewById(R.id.cancelTv)).setOnClickListener(this);
        initAnim(contentview);
    }


    /**
     * The animator set is created once and bound to the first view it receives; later calls only
     * restart it. It slides the menu up 600 pixels while fading it in over 300 ms.
     */
    public void initAnim(View view) {
        if (set == null) {
            TranslateStart = ObjectAnimator.ofFloat(view, "translationY", 600, 0);
            alphaStart = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
            set = new AnimatorSet();
            set.setDuration(300);
            set.play(TranslateStart).with(alphaStart);
            set.setTarget(view);
            set.start();
        } else {
            set.start();
        }
    }

    /**
     * Handles the photo menu entries and the header's circle entry, which are wired to this
     * fragment as listener in code rather than through ButterKnife.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cameraTv:
                showCameraAction();
                closedPop();
                break;
            case R.id.phoneTv:
                // The shared image list is emptied before the picker opens, so only images from
                // this pick end up in it.
                Constant.imageList.clear();
                ((SingleInvitActivity) getActivity()).checkPermission(new SingleInvitActivity.CheckPermListener() {
                    @Override
                    public void superPermission() {
                        ImgSelActivity.startActivity(InvitListFragment.this, config, REQUEST_CODE);
                    }
                }, R.string.sdcard, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                closedPop();
                break;
            case R.id.cancelTv:
                closedPop();
                break;
            case R.id.circleTv:
                // Passes the current circles, title, serialized blocks, DraftId and repost choice
                // to the circle picker; the new selection comes back in onFragmentResult under
                // REQ_CODE.
                startForResult(CircleSelectFragment.newInstance(titles, titleEidt.getText().toString(), initJson(), DraftId, Ifreprint), REQ_CODE);
                break;

        }
    }

    /**
     * The hint is shown only while the post has no blocks at all.
     */
    private void changeEdit() {
        if (list.size() > 0) {
            hintLayout.setVisibility(View.GONE);
        } else {
            hintLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After the camera permission check, creates an empty timestamped jpg and passes its file URI
     * as EXTRA_OUTPUT so the camera app writes the photo there; onActivityResult then uploads
     * tempFile. Without external storage nothing happens.
     */
    private void showCameraAction() {
        ((SingleInvitActivity) getActivity()).checkPermission(new SingleInvitActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                if (FileUtils.sdCardIsExist()) {
                    Intent cameraIntent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // 判断是否有可处理拍照的应用
                    if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        tempFile = new File(FileUtils.createRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".jpg");
                        FileUtils.createFile(tempFile);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                        startActivityForResult(cameraIntent, REQUEST_CAMERA);
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.open_camera_failure), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, R.string.camera, Manifest.permission.CAMERA);
    }

    /**
     * First use builds and shows the menu; later uses show the same window and replay the slide-in
     * animation.
     */
    private void showPop() {
        if (popupWindow == null) {
            initPopWindow();
        } else {
            popupWindow.showAtLocation(txtTitle, Gravity.BOTTOM, 0, 0);
            initAnim(contentview);
        }
    }

    private void closedPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * Publish checks run in order and stop at the first failure: title of at least 4 characters,
     * at least one circle, at least one circle tagged "1", and at least one block. For example,
     * circles tagged only "2" and "3" pass the second check but fail the third. Each failure
     * clears isClick so the button works again.
     */
    private void initData() {

        if (titleEidt.getText().toString().length() < 4) {
            ToastUtils.toast(getActivity(), "标题不能低于4个字");
            isClick = false;
        } else if (titles.size() == 0) {
            ToastUtils.toast(getActivity(), "您还没选择发布的圈子");
            isClick = false;
        } else {
            int count = 0;
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).getCireleType().equals("1")) {
                    count++;
                }
            }
            if (count == 0) {
                ToastUtils.toast(getActivity(), "您还没选择发布的兴趣圈");
                isClick = false;
            } else if (list.size() == 0) {
                ToastUtils.toast(getActivity(), "您还没输入内容");
                isClick = false;
            } else {
                //执行发帖操作
                initIdString();
                Map<String, String> params = new HashMap<>();
                params.put("Title", titleEidt.getText().toString());
                params.put("Content", initJson());
                params.put("Ids", intesrIds.toString());
                params.put("TypeNameIds", TypeNameIds.toString());

                params.put("Ifreprint", Ifreprint);
                params.put("Cheyouhui", CheyouhuiIds.toString());
                params.put("CarClub", CarClubIds.toString());
                params.put("CityClub", CityClubIds.toString());
                // TopicId marks an edit of an existing topic and DraftId ties the publish to a
                // saved draft; each is sent only when present.
                if (TopicId != null)
                    params.put("TopicId", TopicId);
                if (DraftId != null) {
                    params.put("DraftId", DraftId);
                }
                ServiceHelper.postUrl(ServiceHelper.SENDTOPICAPI, params, new UrlCallBack() {

                    @Override
                    public void onError(Exception error) {
                        ToastUtils.toast(App.sContext, "发布失败，请重试！");
                        isClick = false;
                    }

                    @Override
                    public void onResponse(String str) {
                        isClick = false;
                        Log.d("aaaaR", "发送数据" + str);
                        StatueObjResponse res = JsonUtils.parseJsonStrToObject(str, StatueObjResponse.class);
                        // A successful reply with a post id opens that article and finishes this
                        // activity; a successful reply without one leaves the screen as it is.
                        if (res.getData() != null && res.getData().isStatue()) {
                            if (res.getData().getPostId() != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("Id", res.getData().getPostId());
                                CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
                                getActivity().finish();
                            }

                        } else {
                            ToastUtils.toast(getActivity(), "发布失败");
                        }
                    }
                });
            }
        }
    }

    /**
     * Draft save applies the same four checks as publish and clears isDClick on each failure;
     * unlike publish it sends neither TypeNameIds nor TopicId.
     */
    private void initSendData() {

        if (titleEidt.getText().toString().length() < 4) {
            ToastUtils.toast(getActivity(), "标题不能低于4个字");
            isDClick = false;
        } else if (titles.size() == 0) {
            ToastUtils.toast(getActivity(), "您还没选择发布的圈子");
            isDClick = false;
        } else {
            int count = 0;
            for (int i = 0; i < titles.size(); i++) {
                if (titles.get(i).getCireleType().equals("1")) {
                    count++;
                }
            }
            if (count == 0) {
                ToastUtils.toast(getActivity(), "您还没选择发布的兴趣圈");
                isDClick = false;
            } else if (list.size() == 0) {
                ToastUtils.toast(getActivity(), "您还没输入内容");
                isDClick = false;
            } else {
                //执行存草稿操作
                initIdString();
                Map<String, String> params = new HashMap<>();
                params.put("Title", titleEidt.getText().toString());
                params.put("Content", initJson());
                params.put("Ids", intesrIds.toString());
                params.put("Ifreprint", Ifreprint);
                params.put("Cheyouhui", CheyouhuiIds.toString());
                params.put("CityClub", CityClubIds.toString());
                params.put("CarClub", CarClubIds.toString());
                if (DraftId != null) {
                    params.put("DraftId", DraftId);
                }
                ServiceHelper.postUrl(ServiceHelper.PERSONAL_SAVEDRAFT, params, new UrlCallBack() {
                    @Override
                    public void onError(Exception error) {
                        ToastUtils.toast(App.sContext, "存入草稿失败，请重试！");
                        isDClick = false;
                    }

                    @Override
                    public void onResponse(String str) {
                        isDClick = false;
                        Log.d("aaaaR", "发送数据" + str);
                        StatueObjResponse res = JsonUtils.parseJsonStrToObject(str, StatueObjResponse.class);
                        if (res.getData() != null && res.getData().isStatue()) {
                            if (res.getData().isStatue()) {
                                ToastUtils.toast(getActivity(), "存入草稿成功");
                                // The returned status code becomes DraftId, so a second save
                                // updates this draft instead of creating another.
                                DraftId = res.getData().getStatueCode();
                                if (isExit) {
                                    getActivity().finish();
                                }

                            }
                        } else {
                            ToastUtils.toast(getActivity(), "存入草稿失败");
                        }

                    }
                });
            }
        }
    }

    /**
     * Serializes the blocks in display order as a JSON array of Type, Content, TypeId and Desc,
     * with blank content or desc sent as "". A new post with one empty text block gives
     * [{"Type":"Text","Content":"","TypeId":"0","Desc":""}]. Returns null when there are no
     * blocks.
     */
    private String initJson() {

        String s;
        if (list.size() == 0) {
            s = null;
        } else {
            JsonArray array = new JsonArray();
            for (int i = 0; i < list.size(); i++) {
                JsonObject obj = new JsonObject();
                obj.addProperty("Type", list.get(i).getType());
                if (StringUtil.isBlankEmpty(list.get(i).getContent())) {
                    obj.addProperty("Content", "");
                } else {
                    obj.addProperty("Content", list.get(i).getContent());
                }
                obj.addProperty("TypeId", list.get(i).getTypeId());
                if (StringUtil.isBlankEmpty(list.get(i).getDesc())) {
                    obj.addProperty("Desc", "");
                } else {
                    obj.addProperty("Desc", list.get(i).getDesc());
                }
                array.add(obj);
            }
            Log.d("aaaaajson", array.toString());
            s = array.toString();
        }
        return s;
    }

    /**
     * Every circle's name goes into TypeNameIds, while its id goes only into the buffer for its
     * tag. For example, A id 5 tag "1", B id 7 tag "2" and C id 9 tag "1" give TypeNameIds
     * "A,B,C", intesrIds "5,9" and CheyouhuiIds "7", leaving the other two empty.
     */
    private void initIdString() {
        TypeNameIds.setLength(0);
        intesrIds.setLength(0);
        CheyouhuiIds.setLength(0);
        CityClubIds.setLength(0);
        CarClubIds.setLength(0);
        for (int i = 0; i < titles.size(); i++) {

            if (TypeNameIds.length() > 0) {
                TypeNameIds.append(",").append(titles.get(i).getCireName());
            } else {
                TypeNameIds.append(titles.get(i).getCireName());
            }

            if (titles.get(i).getCireleType().equals("1")) {
                if (intesrIds.length() > 0) {
                    intesrIds.append(",").append(titles.get(i).getCireleId());
                } else {
                    intesrIds.append(titles.get(i).getCireleId());
                }
            }
            if (titles.get(i).getCireleType().equals("2")) {
                if (CheyouhuiIds.length() > 0) {
                    CheyouhuiIds.append(",").append(titles.get(i).getCireleId());
                } else {
                    CheyouhuiIds.append(titles.get(i).getCireleId());
                }
            }
            if (titles.get(i).getCireleType().equals("3")) {
                if (CityClubIds.length() > 0) {
                    CityClubIds.append(",").append(titles.get(i).getCireleId());
                } else {
                    CityClubIds.append(titles.get(i).getCireleId());
                }
            }
            if (titles.get(i).getCireleType().equals("4")) {
                if (CarClubIds.length() > 0) {
                    CarClubIds.append(",").append(titles.get(i).getCireleId());
                } else {
                    CarClubIds.append(titles.get(i).getCireleId());
                }
            }
        }
    }


    /**
     * Appends a blank text block and, once the list has laid out, scrolls to it; the header count
     * is added because selection counts the header row.
     */
    @OnClick(R.id.addOneTv)
    public void addOneTv(View view) {
        InvitObject inv = new InvitObject();
        inv.setType("Text");
        inv.setTypeId("0");
        list.add(inv);
        adapter.notifyDataSetChanged();
        changeEdit();
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.requestFocusFromTouch();
                listView.setSelection(listView.getHeaderViewsCount() + list.size() - 1); // 这里如果不加header count是不能定位到point to postion的
            }
        });

    }

    @OnClick(R.id.addOneImg)
    public void addOneImg(View view) {
        showPop();
    }

    /**
     * Only reveals the video input; the block itself is added by confirmBtn.
     */
    @OnClick(R.id.addOneVideo)
    public void addOneVideo(View view) {
        vedioLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Asks before leaving if there is a title, any block or any circle. Because initView always
     * gives a new post one blank block, the dialog normally appears once the editor is built.
     */
    @OnClick(R.id.btnBackBtn)
    public void btnBackBtn(View view) {
        if ((titleEidt != null && !StringUtil.isBlankEmpty(titleEidt.getText().toString())) || list.size() != 0 || titles.size() != 0) {
            showDialog();
        } else {
            getActivity().finish();
        }

    }

    @OnClick(R.id.texCofimBtn)
    public void texCofimBtn(View view) {
        hideSoftInput();
        // isClick is set before initData runs and is cleared by every failure branch and by both
        // request callbacks, so a second tap only shows a toast while a publish is pending.
        if (isClick) {
            ToastUtils.toast(getActivity(), "正在提交数据中！");
        } else {
            isClick = true;
            initData();
        }

    }

    @OnClick(R.id.txtDraf)
    public void txtDraf(View view) {
        hideSoftInput();
        if (isDClick) {
            ToastUtils.toast(getActivity(), "正在提交数据中！");
        } else {
            isDClick = true;
            initSendData();
        }
    }

    /**
     * The picker's returned list replaces titles entirely, and the chips are redrawn from it.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
            titles.clear();
            titles = data.getParcelableArrayList("title");
            Log.d("aaaaa", titles.toString());
            initChildViews();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // A captured photo becomes a batch of one, uploaded with index 0; a cancelled capture
            // deletes the empty file created in showCameraAction.
            if (resultCode == getActivity().RESULT_OK) {
                if (tempFile != null) {
                    Constant.imageList.add(tempFile.getAbsolutePath());
                    allLenght = Constant.imageList.size();
                    allProgress = new float[allLenght];
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(tempFile.getAbsolutePath());
                    initUpLoad(pathList, 0);
                }
            } else {
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }
        // Every picked path gets its own upload at once, each using its list index as the sort
        // value, and all share one progress array sized to the batch.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                allLenght = pathList.size();
                allProgress = new float[allLenght];
                for (int i = 0; i < pathList.size(); i++) {
                    initUpLoad(pathList, i);
                }
            }
        }
    }

    /**
     * Decodes the image, rotates it by its EXIF angle and compresses it into a new timestamped
     * file before sending. The sort value comes back in the reply, so initEnd can restore pick
     * order. For example, with three pictures whose replies arrive for 2, 0 and then 1, the third
     * reply fills selectlist to 3 and triggers initEnd, which appends them as 0, 1, 2.
     */
    private void initUpLoad(final ArrayList<String> pathList, final int curIndex) {
        isClosed = false;
        showLoadPop();
        Bitmap bitmap = ImageFactory.getImage(pathList.get(curIndex));
        int degree = ImageFactory.readPictureDegree(pathList.get(curIndex));
        bitmap = ImageFactory.rotaingImageView(degree, bitmap);
        try {
            File file = new File(FileUtils.createRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".jpg");
            FileUtils.createFile(file);
            ImageFactory.compressBmpToFile(bitmap, file);
            Map<String, String> params = new HashMap<>();
            params.put("PicType", "1");
            params.put("sort", String.valueOf(curIndex));
            ServiceHelper.upLoadFileByParmas(ServiceHelper.APP_UPLOAD_PIC, params, "bytetxt", "test.png", file, new UpLoadingCallBack() {

                @Override
                public void inProgress(float progress, long total, int id) {
                    // Stores this file's progress in its own slot, then sums all slots and divides
                    // by the batch size to get the figure shown.
                    allProgress[curIndex] = progress;
                    int all = 0;
                    for (int i = 0; i < allLenght; i++) {
                        all += allProgress[i];
                    }
                    progressTv.setText(all / allLenght * 100 + "%");
                    progressBar.setProgress(all / allLenght * 100);

                }

                @Override
                public void onError(Exception error) {
                    // Marking the batch closed and clearing selectlist means the replies still in
                    // flight can never make the count match pathList.size().
                    isClosed = true;
                    selectlist.clear();
                    closLoadPop();
                    Log.d("aaaaE", error.toString());
                }

                @Override
                public void onResponse(String str) {
                    Log.d("aaaaaImg", str);
                    DownStatueResponse res = JsonUtils.parseJsonStrToObject(str, DownStatueResponse.class);
                    // A reply without a data object only shows a failure toast and is not counted,
                    // so the batch stays open.
                    if (res.getData() != null) {
                        if (res.getData().getFileName() != null) {
                            if (progressBar.getProgress() == 100) {
                                closLoadPop();
                            }
                            // isClosed is set when the user taps cancel on the loading popup,
                            // or when an upload of the batch fails. Responses that arrive after that are dropped and never reach the
                            // post body.
                            if (!isClosed) {
                                if (res.getData() != null) {
                                    selectlist.add(res.getData());
                                }
                                // The batch is complete only when the number of kept replies
                                // equals the number of paths sent.
                                if (selectlist.size() == pathList.size()) {
                                    closLoadPop();
                                    initEnd();
                                }
                            }
                        }

                    } else {
                        ToastUtils.toast(getActivity(), "上传失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the replies by their numeric sort value, appends them to the post as picture blocks,
     * scrolls to the last one and clears selectlist so the next batch starts from zero.
     */
    private void initEnd() {
        Collections.sort(selectlist, new Comparator<DownStatueObj>() {
            @Override
            public int compare(DownStatueObj lhs, DownStatueObj rhs) {
                return Integer.parseInt(lhs.getSort()) - Integer.parseInt(rhs.getSort());
            }
        });
        for (int i = 0; i < selectlist.size(); i++) {
            list.add(new InvitObject("picture", selectlist.get(i).getServerId(), selectlist.get(i).getFileName(), "0"));
        }
        changeEdit();
        adapter.notifyDataSetChanged();
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.requestFocusFromTouch();
                listView.setSelection(listView.getHeaderViewsCount() + list.size() - 1); // 这里如果不加header count是不能定位到point to postion的
            }
        });
        selectlist.clear();
        Log.d("aaaa", list.size() + "长度");
    }

    /**
     * Adds a Video block, TypeId "1", whose content is the text typed in the video field, then
     * clears and hides that input and scrolls to the new block.
     */
    @OnClick(R.id.confirmBtn)
    public void confirmBtn(View view) {
        InvitObject inv = new InvitObject();
        inv.setType("Video");
        inv.setTypeId("1");
        inv.setContent(vedioEdit.getText().toString());
        list.add(inv);
        vedioEdit.setText("");
        adapter.notifyDataSetChanged();
        vedioLayout.setVisibility(View.GONE);
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.requestFocusFromTouch();
                listView.setSelection(listView.getHeaderViewsCount() + list.size() - 1); // 这里如果不加header count是不能定位到point to postion的
            }
        });
        changeEdit();
    }

    /**
     * Closes the video input and keeps its text for the next time it is opened.
     */
    @OnClick(R.id.cancaleBtn)
    public void cancaleBtn(View view) {
        vedioLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftInput();
        // The image list is static and shared, so it is emptied here to keep an earlier pick out
        // of the next editor.
        Constant.imageList.clear();
    }

    /**
     * Three-way exit prompt: keep editing, save a draft and leave, or leave without saving. The
     * save option sets isExit, so only a successful save finishes the activity; on failure the
     * user stays on the screen.
     */
    private void showDialog() {
        dialog = new TwoButtonDialog(getActivity(), R.layout.three_button_out_dialog, "继续编辑", "保存草稿", "退出", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isExit = true;
                initSendData();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        dialog.show();
    }
}
