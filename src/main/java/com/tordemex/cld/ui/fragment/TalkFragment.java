/*
 * Builds a post from typed text plus either up to MAX_NUM pictures or one video, then sends it.
 * Pictures are uploaded one by one as soon as the picker returns them, and each server answer
 * inserts its file name into pics, sorts and imgs at the place its picking order gives, so the
 * three lists move together. changeSelect keeps the picture row and add buttons in step with that
 * state, and btnRight picks the picture-and-text request or the video upload, blocking repeat taps
 * until a reply arrives.
 */
package com.tordemex.cld.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.TalkImgAdapter;
import com.tordemex.cld.bean.DownStatueResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.Vedio;
import com.tordemex.cld.imgsel.ImageLoader;
import com.tordemex.cld.imgsel.ImgSelActivity;
import com.tordemex.cld.imgsel.ImgSelConfig;
import com.tordemex.cld.imgsel.common.Constant;
import com.tordemex.cld.imgsel.common.OnItemClickListener;
import com.tordemex.cld.listener.UpLoadingCallBack;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SingleActivity;
import com.tordemex.cld.ui.event.PathEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.DotViewPager;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.utils.FileUtils;
import com.tordemex.cld.utils.ImageFactory;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Posts a talk (微说): text with emoji in editView plus either pictures (picked with the imgsel
 * picker and uploaded to APP_UPLOAD_PIC as they are picked) or one video (picked in VedioFragment
 * and delivered as a PathEvent). btnRight sends pictures and text to SENDSAYAPI, a video to
 * SENDSAYVIDEO.
 */
public class TalkFragment extends SupportFragment {
    @BindView(R.id.mRec)
    RecyclerView mRecyclerView;
    @BindView(R.id.viewPage)
    DotViewPager viewPage;
    @BindView(R.id.viewPageBg)
    ImageView viewPageBg;
    @BindView(R.id.editView)
    EmojEidtText editView;
    @BindView(R.id.selectLayout)
    LinearLayout selectLayout;
    @BindView(R.id.addImgTv)
    TextView addImgTv;
    @BindView(R.id.addVedioTv)
    TextView addVedioTv;
    @BindView(R.id.iconLayout)
    RelativeLayout iconLayout;
    @BindView(R.id.vedioIcon)
    ImageView vedioIcon;
    private Unbinder unbinder;
    /**
     * Tags the picker launch so onActivityResult handles only its own result.
     */
    private static final int REQUEST_CODE = 0x01;
    /**
     * Caps pictures in several places: the picker's maxNum, the check in addImgTv, and the limits
     * in onActivityResult and the upload answer.
     */
    private static final int MAX_NUM = 9;
    /**
     * Local paths shown in the picture row; the last entry "000000" is TalkImgAdapter's add tile.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Uploaded file names, in the same order as the pictures in imgs.
     */
    private ArrayList<String> pics = new ArrayList<>();
    /**
     * The picking order ("sort") of each entry in pics; answers can come in any order.
     */
    private ArrayList<Integer> sorts = new ArrayList<>();
    /**
     * Next picking order to hand out; the shown code only increments it, so each started upload
     * gets a distinct sort, e.g. two picks after three earlier ones get 3 and 4.
     */
    private int picked;
    private TalkImgAdapter adapter;
    private ImgSelConfig config;
    private Vedio vedio;
    /**
     * True from a send until its reply or error, to block a second submit.
     */
    private boolean isClick = false;

    public static TalkFragment newInstance() {
        Bundle args = new Bundle();
        TalkFragment fragment = new TalkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talk, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so pathEvent is live only while the
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        // Everything but the text box and add buttons starts hidden; changeSelect and pathEvent
        // reveal the picture row and video icon later.
        viewPage.setVisibility(View.GONE);
        viewPageBg.setVisibility(View.GONE);
        iconLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        // Adding the tile before any picture keeps it last, because uploads insert at an index no
        // greater than sorts.size(), which stays one below imgs.size() while the lists move
        // together.
        imgs.add("000000");
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new TalkImgAdapter(getActivity(), imgs, null);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemDeltelClick(int position, Object object) {
                // The same index is removed from all three lists, keeping picture i, its file name
                // and its sort aligned.
                imgs.remove(position);
                pics.remove(position);
                sorts.remove(position);
                changeSelect();
            }

            @Override
            public int onCheckedClick(int position, Object object) {
                return 0;
            }

            @Override
            public void onImageClick(View view, int position, Object object) {
                // Tapping an image reuses addImgTv, so the MAX_NUM check and permission request
                // apply there too.
                addImgTv(view);
            }
        });
        // Multi-select up to MAX_NUM without crop or camera; the loader field is already set here
        // because field initializers run before onCreateView.
        config = new ImgSelConfig.Builder(getActivity(), loader)
                .multiSelect(true)
                .btnTextColor(Color.WHITE)
                .statusBarColor(0xFF000000)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(Color.parseColor("#5991f9"))
                .needCrop(false)
                .needCamera(false)
                .maxNum(MAX_NUM)
                .build();
    }

    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Pictures and a video do not go together: once either is attached the add buttons are
     * hidden, and the picture row shows while there are pictures.
     */
    private void changeSelect() {
        adapter.notifyDataSetChanged();
        // Example: after the first answer pics has one name, so the row shows and the add buttons
        // hide; deleting it hides the row and, with no video, shows the buttons again.
        mRecyclerView.setVisibility(pics.size() > 0 ? View.VISIBLE : View.GONE);
        selectLayout.setVisibility(pics.size() > 0 || vedio != null ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.addImgTv)
    public void addImgTv(View view) {
        // Counts only finished uploads; with nine names in pics the limit toast shows and the
        // picker stays closed.
        if (pics.size() >= MAX_NUM) {
            ToastUtils.toast(getActivity(), "最多选择" + MAX_NUM + "张图片");
            return;
        }
        Constant.imageList.clear();
        ((SingleActivity) getActivity()).checkPermission(new SingleActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                ImgSelActivity.startActivity(TalkFragment.this, config, REQUEST_CODE);
            }
        }, R.string.sdcard, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick(R.id.addVedioTv)
    public void addVedioTv(View view) {
        start(VedioFragment.newInstance(true));
    }

    @Subscribe
    public void pathEvent(PathEvent event) {
        // Storing the video first matters: changeSelect then sees vedio set and hides the add
        // buttons.
        vedio = event.vedio;
        iconLayout.setVisibility(View.VISIBLE);
        vedioIcon.setImageBitmap(ThumbnailUtils.createVideoThumbnail(vedio.getPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        changeSelect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other requests and a missing intent.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result");
            // pics.size() counts only finished uploads. Example: 7 in pics and 5 picked, so i=0
            // and i=1 pass (7+0 and 7+1 are below 9) and two uploads start with the next two
            // sorts; the rest are dropped.
            for (int i = 0; i < pathList.size() && pics.size() + i < MAX_NUM; i++) {
                initUpLoad(pathList.get(i), picked++);
            }
        }
    }

    /**
     * Uploads one picture, turned upright and compressed as the post editor does; the row gets
     * it once the server has answered with its file name, in the place its picking order gives.
     */
    private void initUpLoad(final String path, final int sort) {
        // Decodes the file, turns it by the degree readPictureDegree reports, and writes it to a
        // new jpg in the app root folder named by the current time in milliseconds.
        Bitmap bitmap = ImageFactory.getImage(path);
        bitmap = ImageFactory.rotaingImageView(ImageFactory.readPictureDegree(path), bitmap);
        try {
            File file = new File(FileUtils.createRootPath(getActivity()) + "/" + System.currentTimeMillis() + ".jpg");
            FileUtils.createFile(file);
            ImageFactory.compressBmpToFile(bitmap, file);
            Map<String, String> params = new HashMap<>();
            params.put("PicType", "1");
            params.put("sort", String.valueOf(sort));
            // The compressed file is sent as form field bytetxt under the fixed file name
            // test.png, with PicType and sort as extra parameters.
            ServiceHelper.upLoadFileByParmas(ServiceHelper.APP_UPLOAD_PIC, params, "bytetxt", "test.png", file, new UpLoadingCallBack() {
                @Override
                public void inProgress(float progress, long total, int id) {

                }

                @Override
                public void onError(Exception error) {
                    // A failed upload adds nothing to the lists, so the picture simply does not
                    // appear.
                    ToastUtils.toast(getActivity(), "上传失败");
                }

                @Override
                public void onResponse(String str) {
                    DownStatueResponse res = JsonUtils.parseJsonStrToObject(str, DownStatueResponse.class);
                    // MAX_NUM is checked again here because uploads started together can answer
                    // after the limit has filled.
                    if (res.getData() != null && res.getData().getFileName() != null && pics.size() < MAX_NUM) {
                        // Finds the first slot whose sort is not below this one. Example: sorts
                        // [0, 2] and an answer for sort 1 stop at 1, giving [0, 1, 2], with pics
                        // and imgs inserted at the same index.
                        int at = 0;
                        while (at < sorts.size() && sorts.get(at) < sort) {
                            at++;
                        }
                        sorts.add(at, sort);
                        pics.add(at, res.getData().getFileName());
                        imgs.add(at, path);
                        changeSelect();
                    } else {
                        ToastUtils.toast(getActivity(), "上传失败");
                    }
                }
            });
        } catch (Exception e) {
            // Errors creating or writing the file are only printed; the user sees no toast.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btnBack)
    public void setBtnBack(View view) {
        hideSoftInput();
        // Finishes the whole activity rather than popping this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.btnRight)
    public void btnRight(View view) {
        hideSoftInput();
        String content = editView.getText().toString();
        // At least one of text, a picture or a video must be present.
        if (StringUtil.isBlankEmpty(content) && pics.size() == 0 && vedio == null) {
            ToastUtils.toast(getActivity(), "输入不能为空");
            return;
        }
        // isClick blocks a second request while the first is in flight; both callbacks reset it.
        if (isClick) {
            ToastUtils.toast(getActivity(), "正在提交数据中！");
            return;
        }
        isClick = true;
        UrlCallBack callBack = new UrlCallBack() {
            @Override
            public void onResponse(String response) {
                isClick = false;
                Log.d("aaaaR", "发送数据" + response);
                onSent(getActivity(), response);
            }

            @Override
            public void onError(Exception e) {
                isClick = false;
                // App.sContext is used because getActivity may be null if the fragment has gone by
                // the time the error arrives.
                ToastUtils.toast(App.sContext, "发布失败，请重试！");
            }
        };
        if (vedio != null) {
            // A video takes precedence: the text is passed to VedioFragment.upLoadVedio with the
            // same callback.
            VedioFragment.upLoadVedio(content, vedio, callBack);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("Content", content);
            // Joins the uploaded names with commas, e.g. a.jpg and b.jpg give "a.jpg,b.jpg"; with
            // no pictures it sends an empty string.
            params.put("PicPost", TextUtils.join(",", pics));
            ServiceHelper.postUrl(ServiceHelper.SENDSAYAPI, params, callBack);
        }
    }

    /**
     * Closes the editor once the server has stored the talk; MainFragment then opens the 微说
     * list, where it appears.
     */
    static void onSent(Activity activity, String response) {
        StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
        // Success needs both a data object and its statue flag; anything else shows the failure
        // toast and leaves the editor open.
        if (res.getData() != null && res.getData().isStatue()) {
            ToastUtils.toast(App.sContext, "发布成功");
            App.sPreferences.setTalkList(true);
            // activity may be null when the reply arrives after the fragment has left its
            // activity.
            if (activity != null) {
                activity.finish();
            }
        } else {
            ToastUtils.toast(App.sContext, "发布失败");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without unregistering, EventBus would keep this fragment, and a later register of the
        // same instance would throw.
        EventBus.getDefault().unregister(this);
        // Empties Constant.imageList here as addImgTv does before each picker launch.
        Constant.imageList.clear();
        unbinder.unbind();
    }
}
