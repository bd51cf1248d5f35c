/*
 * Lists the device's videos and either picks one or posts one with a text. onCreateView reads the
 * mode, wires the buttons, registers with EventBus and fills the list once storage permission is
 * given. A tap on a row posts a PathEvent, which this fragment also receives in pathEvent. In
 * posting mode that stores the video and shows its thumbnail, and sendData checks it and hands it
 * to the static upLoadVedio. The register in onCreateView and the unregister in onDestroyView must
 * stay paired.
 */
package com.tordemex.cld.ui.fragment;

import android.Manifest;
import android.database.Cursor;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.VideodetailListviewAdapter;
import com.tordemex.cld.bean.BitmapObj;
import com.tordemex.cld.bean.Vedio;
import com.tordemex.cld.listener.UpLoadingCallBack;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SingleActivity;
import com.tordemex.cld.ui.event.PathEvent;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Posts a video: lists the device's videos, the chosen one (sent as a PathEvent) is described in
 * editView and uploaded to SENDSAYVIDEO. Started by TalkFragment with "select" it only picks: the
 * PathEvent goes back to the talk and this screen closes.
 */
public class VedioFragment extends SupportFragment {
    EmojEidtText editView;
    ImageView vedioIcon;
    ListView listView;
    /**
     * Rows read by initData; the item click indexes this same list by position, so it must stay
     * the object the adapter shows.
     */
    private ArrayList<BitmapObj> list = new ArrayList<>();
    /**
     * Null until pathEvent stores a pick in posting mode; sendData refuses to upload while it is
     * null.
     */
    private Vedio vedio;
    private boolean select;
    /**
     * True from the start of an upload until either callback runs, so a second tap on send only
     * shows a toast.
     */
    private boolean isClick = false;

    /**
     * The flag goes into the arguments Bundle so that it is read again whenever the view is
     * rebuilt.
     */
    public static VedioFragment newInstance(boolean select) {
        Bundle args = new Bundle();
        args.putBoolean("select", select);
        VedioFragment fragment = new VedioFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vedio, container, false);
        // Missing arguments count as false, which is posting mode.
        select = getArguments() != null && getArguments().getBoolean("select");
        editView = (EmojEidtText) view.findViewById(R.id.editView);
        vedioIcon = (ImageView) view.findViewById(R.id.vedioIcon);
        listView = (ListView) view.findViewById(R.id.listView);
        // Selecting only needs the list, so the send button and the preview and text area are
        // hidden.
        if (select) {
            ((TextView) view.findViewById(R.id.txtTitle)).setText("选择视频");
            view.findViewById(R.id.btnRight).setVisibility(View.GONE);
            view.findViewById(R.id.vedioLayout).setVisibility(View.GONE);
        }
        view.findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard before leaving so it does not stay over the previous screen.
                hideSoftInput();
                _mActivity.onBackPressedSupport();
            }
        });
        view.findViewById(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only the DATA path is carried; it becomes the upload file and the thumbnail
                // source.
                Vedio vedio = new Vedio();
                vedio.setPath(list.get(position).getUri());
                EventBus.getDefault().post(new PathEvent(vedio));
            }
        });
        // Registered before the list can be tapped, since the item click relies on this fragment
        // receiving its own PathEvent.
        EventBus.getDefault().register(this);
        ((SingleActivity) getActivity()).checkPermission(new SingleActivity.CheckPermListener() {
            @Override
            public void superPermission() {
                // The list is only filled once the permission callback runs; until then it stays
                // empty.
                initData();
            }
        }, R.string.sdcard, Manifest.permission.READ_EXTERNAL_STORAGE);
        return view;
    }

    /**
     * Reads the device's videos from MediaStore, newest first.
     */
    private void initData() {
        // Cleared first so that a second call does not append the same videos twice.
        list.clear();
        // A null projection returns every column; rows come with the most recently modified first.
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
                MediaStore.Video.Media.DATE_MODIFIED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BitmapObj obj = new BitmapObj();
                obj.setUri(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA)));
                obj.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)));
                obj.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.SIZE)));
                obj.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION)));
                list.add(obj);
            }
            cursor.close();
        }
        // With no videos, a toast is shown, but the adapter is still set on the empty list.
        if (list.size() == 0) {
            ToastUtils.toast(getActivity(), "没有找到视频");
        }
        listView.setAdapter(new VideodetailListviewAdapter(getActivity(), list));
    }

    @Subscribe
    public void pathEvent(PathEvent event) {
        // In select mode any PathEvent closes this screen; the event is not otherwise used here.
        if (select) {
            pop();
        } else {
            vedio = event.vedio;
            // Builds a small thumbnail from the file path each time a new video is picked,
            // replacing the previous preview.
            vedioIcon.setImageBitmap(ThumbnailUtils.createVideoThumbnail(vedio.getPath(), MediaStore.Video.Thumbnails.MINI_KIND));
        }
    }

    private void sendData() {
        hideSoftInput();
        // The checks run in order: no video picked, then an upload already running, then a new
        // upload.
        if (vedio == null) {
            ToastUtils.toast(getActivity(), "请选择视频");
        } else if (isClick) {
            ToastUtils.toast(getActivity(), "正在提交数据中！");
        } else {
            // Set before the upload starts; both callbacks reset it, so a failed upload can be
            // retried.
            isClick = true;
            ToastUtils.toast(getActivity(), "正在上传视频");
            upLoadVedio(editView.getText().toString(), vedio, new UrlCallBack() {
                @Override
                public void onResponse(String response) {
                    isClick = false;
                    TalkFragment.onSent(getActivity(), response);
                }

                @Override
                public void onError(Exception e) {
                    isClick = false;
                    ToastUtils.toast(getActivity(), "发布失败，请重试！");
                }
            });
        }
    }

    /**
     * Uploads the video file with its text and the session (upLoadFileByParmas adds none) to
     * SENDSAYVIDEO; the talk editor sends its videos here too.
     */
    static void upLoadVedio(String content, Vedio vedio, final UrlCallBack callBack) {
        // The form carries the text plus the stored SignText and UserId from App.sPreferences.
        Map<String, String> params = new HashMap<>();
        params.put("Content", content);
        params.put("SignText", App.sPreferences.getSignText());
        params.put("UserId", App.sPreferences.getUserId());
        File file = new File(vedio.getPath());
        // The file goes under the form field "bytetxt" with its own file name; progress reports
        // are ignored.
        ServiceHelper.upLoadFileByParmas(ServiceHelper.SENDSAYVIDEO, params, "bytetxt", file.getName(), file, new UpLoadingCallBack() {
            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onResponse(String response) {
                callBack.onResponse(response);
            }

            @Override
            public void onError(Exception e) {
                callBack.onError(e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView, so a rebuilt view registers again without a
        // duplicate.
        EventBus.getDefault().unregister(this);
    }
}
