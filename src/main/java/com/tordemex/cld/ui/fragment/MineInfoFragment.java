/*
 * Shows the signed-in user's profile and sends edits back to the server. Creating the view binds
 * the widgets, builds a single-image crop config and posts the stored user id to the personal-user
 * endpoint; the reply fills the fields, is copied into App.sPreferences and attaches watchers that
 * enable confirm on any later change. The avatar can come from a bottom popup offering the gallery
 * picker or the camera, and the chosen file is uploaded so its server id lands in ImgUrl. A sex
 * popup, a date dialog and a city list fragment write into the text views, and confirm posts every
 * field plus ImgUrl and cityId, finishing the activity on success.
 */
package com.tordemex.cld.ui.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.bean.DownStatueResponse;
import com.tordemex.cld.bean.MineStatueObj;
import com.tordemex.cld.bean.MineStatueObjResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.imgsel.ImageLoader;
import com.tordemex.cld.imgsel.ImgSelActivity;
import com.tordemex.cld.imgsel.ImgSelConfig;
import com.tordemex.cld.imgsel.common.Constant;
import com.tordemex.cld.listener.UpLoadingCallBack;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.activity.SingleActivity;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.FileUtils;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Camera results use this code and picker results use REQUEST_CODE, which is how
     * onActivityResult tells them apart; the city list uses a separate fragment-result channel
     * that also happens to use 1.
     */
    private static final int REQUEST_CAMERA = 5;
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.sexTv)
    TextView sexTv;
    @BindView(R.id.birthdayTv)
    TextView birthdayTv;
    @BindView(R.id.cityTv)
    TextView cityTv;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.nameTv)
    EmojEidtText nameTv;
    @BindView(R.id.signTv)
    EmojEidtText signTv;

    /**
     * Photo popup and its inflated content view, built once by initPopWindow and reused;
     * contentview is also the view the entry animation runs on.
     */
    PopupWindow popupWindow;
    View contentview;
    private TwoButtonDialog dialog;
    /**
     * File the camera writes into; set just before the camera starts and read again in
     * onActivityResult.
     */
    private File tempFile;
    ImgSelConfig config;
    /**
     * Null until a city is picked from the city list, and only then sent as "Id".
     */
    private String cityId;
    private MineStatueObj mineStatueObj;
    PopupWindow popWindow;
    private TextView outTv, loginTv;
    /**
     * Server id of the last uploaded avatar; empty until an upload reply provides one, and sent as
     * "Pic" on confirm.
     */
    private String ImgUrl = "";
    /**
     * Passed to the picker config so images inside the picker also load through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    public static MineInfoFragment newInstance() {
        // The arguments bundle is empty, and nothing in this class reads it.
        Bundle args = new Bundle();
        MineInfoFragment fragment = new MineInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_info, container, false);
        // Binding has to happen before init, because the profile request's reply writes into these
        // bound views.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        // One image at most, cropped square to 200 by 200; the picker's own camera is off because
        // the popup offers a separate camera row.
        config = new ImgSelConfig.Builder(getActivity(), loader)
                .multiSelect(false)
                .btnTextColor(0xFFFFFFFF)
                .statusBarColor(0xFF000000)
                .title("图片")
                .titleColor(0xFFFFFFFF)
                .titleBgColor(Color.parseColor("#5991f9"))
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                .needCamera(false)
                .maxNum(1)
                .build();

        initUserData();
    }

    private void initUserData() {
        // The request carries the sign text and user id that App.sPreferences already holds.
        Map<String, String> params = new HashMap<>();
        params.put("SignText", App.sPreferences.getSignText());
        params.put("UserId", App.sPreferences.getUserId());

        ServiceHelper.postUrl(ServiceHelper.PERSONAL_USER, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.d("aaaaMine", response);
                // A body that doesn't parse, like one without data, leaves the header unfilled.
                MineStatueObjResponse res = JsonUtils.parseJsonStrToObject(response,
                        MineStatueObjResponse.class);
                if (res != null && res.getData() != null) {
                    mineStatueObj = res.getData();
                    if (mineStatueObj != null) {
                    }
                }
                // Called on every reply; it does nothing while mineStatueObj is still null.
                initHeader();
            }
        });
    }

    private void initHeader() {
        if (mineStatueObj != null) {
            // The default_error drawable shows while loading and also if the picture URL fails.
            Glide.with(this)
                    .load(mineStatueObj.getPic())
                    .error(R.drawable.default_error)
                    .placeholder(R.drawable.default_error)
                    .into(icon);
            sexTv.setText(mineStatueObj.getSax());
            cityTv.setText(mineStatueObj.getCity());
            birthdayTv.setText(mineStatueObj.getBirthday());
            signTv.setText(mineStatueObj.getSignature());
            nameTv.setText(mineStatueObj.getName());
            // The server values are also stored in App.sPreferences, the same store the request
            // read its user id from.
            App.sPreferences.setSax(mineStatueObj.getSax());
            App.sPreferences.setBirthday(mineStatueObj.getBirthday());
            App.sPreferences.setCityName(mineStatueObj.getCity());
            App.sPreferences.setSignature(mineStatueObj.getSignature());
            App.sPreferences.setPic(mineStatueObj.getPic());
            App.sPreferences.setCoinBalance(mineStatueObj.getGoldNum());

            // The watchers are added after the setText calls above, so filling in the server
            // values does not enable confirm; any later change does, whether it is typed or set by
            // the sex popup, date dialog or city result.
            sexTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirm.setEnabled(true);
                }
            });
            cityTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirm.setEnabled(true);
                }
            });
            birthdayTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirm.setEnabled(true);
                }
            });
            signTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirm.setEnabled(true);
                }
            });
            nameTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    confirm.setEnabled(true);
                }
            });
        }
    }

    private void showPop() {
        // The first call builds and shows the window inside initPopWindow; later calls reshow the
        // cached window and replay the animation.
        if (popupWindow == null) {
            initPopWindow();
        } else {
            popupWindow.showAtLocation(icon, Gravity.BOTTOM, 0, 0);
            initAnim(contentview);
        }
    }

    private void initPopWindow() {
        contentview = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_photo_select, null);
        popupWindow = new PopupWindow(contentview, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Touches reach this listener only when no child row consumed them, so a tap on the dimmed
        // area closes the popup while the camera, gallery and cancel rows keep their own clicks.
        contentview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closedPop();
                return false;
            }
        });
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(icon, Gravity.BOTTOM, 0, 0);
        ((TextView) contentview.findViewById(R.id.cameraTv)).setOnClickListener(this);
        ((TextView) contentview.findViewById(R.id.phoneTv)).setOnClickListener(this);
        ((TextView) contentview.findViewById(R.id.cancelTv)).setOnClickListener(this);

        initAnim(contentview);
    }

    private void closedPop() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    private void closeSexdPop() {
        // The guard makes repeated calls harmless, including ones from both a row click and the
        // touch listener.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
        }
    }

    private void showSexPop() {
        if (popWindow == null) {
            // This local contentview shadows the field, so building the sex popup leaves the photo
            // popup's animation target unchanged.
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.pop_sex_select, null);
            popWindow = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            outTv = (TextView) contentview.findViewById(R.id.outTv);
            loginTv = (TextView) contentview.findViewById(R.id.loginTv);
            popWindow.setFocusable(true);
            popWindow.showAtLocation(sexTv, Gravity.CENTER, 0, 0);
            ColorDrawable dw = new ColorDrawable(0x30000000);
            popWindow.setBackgroundDrawable(dw);
            popWindow.setOutsideTouchable(true);
            contentview.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    closeSexdPop();
                    return false;
                }
            });
            // Each option writes its fixed label, "男" or "女", into sexTv and closes the popup; the
            // text change then enables confirm through the watcher.
            outTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexTv.setText("男");
                    closeSexdPop();
                }
            });
            loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sexTv.setText("女");
                    closeSexdPop();
                }
            });
        } else {
            popWindow.showAtLocation(sexTv, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Entry animation for the photo popup, shared across every showing.
     */
    ObjectAnimator alphaStart, TranslateStart;
    AnimatorSet set;

    public void initAnim(View view) {
        // The animators are bound to the view passed on the first call; later calls only restart
        // the same set, so their view argument has no effect. Both run together for 300 ms,
        // sliding the content up 200 px and fading it from 0 to 1.
        if (set == null) {
            TranslateStart = ObjectAnimator.ofFloat(view, "translationY", 200, 0);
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

    @OnClick(R.id.btnBack)
    public void btnBackBtn(View view) {
        // Leaves the screen without saving any edits.
        getActivity().finish();
    }

    @OnClick(R.id.icon)
    public void iconBtn(View view) {
        showPop();
    }

    @OnClick(R.id.sexLayout)
    public void sexLayoutBtn(View view) {
        showSexPop();
    }

    @OnClick(R.id.birthdayLayout)
    public void birthdayLayoutBtn(View view) {
        initDatePicker();
    }

    /**
     * The date currently picked, with month zero-based as Calendar and DatePicker give it; sb is
     * reused for each formatted result.
     */
    int year, month, day;
    StringBuffer sb;
    private TwoButtonDialog dateDialog;

    /**
     * The dialog is created once. Its listeners keep writing into the year, month and day fields,
     * and those fields start at today when the dialog is first created.
     */
    private void initDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        if (dateDialog == null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            sb = new StringBuffer();
            dateDialog = new TwoButtonDialog(getActivity(), R.layout.one_button_date_dialog, "取消", "确定", year, month, day,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dateDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dateDialog.dismiss();
                    // For example, year 1990, month 2 and day 5 give "1990年03月05日", and month 10
                    // with day 12 gives "1990年11月12日".
                    sb.setLength(0);
                    sb.append(year);
                    sb.append("年");
                    // month is zero-based; pad the displayed month number
                    if (month + 1 < 10) {
                        sb.append("0");
                    }
                    sb.append(month + 1);
                    sb.append("月");
                    if (day < 10) {
                        sb.append("0");
                    }
                    sb.append(day);
                    sb.append("日");
                    birthdayTv.setText(sb);
                }
            }, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // The parameters shadow the fields, so the outer instance is named explicitly.
                    MineInfoFragment.this.year = year;
                    MineInfoFragment.this.month = monthOfYear;
                    MineInfoFragment.this.day = dayOfMonth;
                }
            });
            dateDialog.show();
        } else {
            dateDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phoneTv:
                // The shared static Constant.imageList is cleared before the picker opens, so
                // stale paths are gone from it first.
                Constant.imageList.clear();
                ImgSelActivity.startActivity(this, config, REQUEST_CODE);
                closedPop();
                break;
            case R.id.cancelTv:
                closedPop();
                break;
            case R.id.cameraTv:
                showCameraAction();
                closedPop();
                break;
            default:
                break;
        }
    }

    /**
     * The cast requires the host activity to be a SingleActivity, and the camera starts only
     * through the permission callback for CAMERA. Nothing happens if external storage is absent,
     * and a toast appears if no app can take the capture intent.
     */
    private void showCameraAction() {
        // 跳转到调用系统相机
        ((SingleActivity) getActivity()).checkPermission(new SingleActivity.CheckPermListener() {

                                                             @Override
                                                             public void superPermission() {
                                                                 if (FileUtils.sdCardIsExist()) {
                                                                     Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                                     if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                                                                         // The file name comes from the current time in
                                                                         // milliseconds, under the folder that
                                                                         // FileUtils.createRootPath returns.
                                                                         tempFile = new File(FileUtils.createRootPath(getActivity()) + "/"
                                                                                 + System.currentTimeMillis() + ".jpg");
                                                                         // 将拍摄的照片保存到指定的文件夹
                                                                         FileUtils.createFile(tempFile);
                                                                         // With EXTRA_OUTPUT the camera writes the full image
                                                                         // into tempFile, so the result intent's data is not
                                                                         // needed for this request.
                                                                         cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                                                         startActivityForResult(cameraIntent, REQUEST_CAMERA);
                                                                     } else {
                                                                         Toast.makeText(getActivity(), getString(R.string.open_camera_failure),
                                                                                 Toast.LENGTH_SHORT).show();
                                                                     }
                                                                 }

                                                             }
                                                         }, R.string.camera,
                Manifest.permission.CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CAMERA) {// 调用相机拍照
            if (resultCode == Activity.RESULT_OK) {
                if (tempFile != null) {

                    // Unlike picker images, camera photos go straight to upload without cropping;
                    // the preview shows the local file at once, and the server id arrives later in
                    // upLoadIcon's reply.
                    Constant.imageList.add(tempFile.getAbsolutePath());
                    upLoadIcon(tempFile.getAbsolutePath());
                    Glide.with(this)
                            .load(tempFile.getAbsolutePath())
                            .into(icon);
                }

            } else {
                // On cancel the file created before launch is removed.
                if (tempFile != null && tempFile.exists()) {
                    tempFile.delete();
                }
            }
        }

        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picker returns its paths under "result"; with maxNum(1) only the first entry is
            // used.
            List<String> pathList = data.getStringArrayListExtra("result");
            upLoadIcon(pathList.get(0));
            Glide.with(this)
                    .load(pathList.get(0))
                    .into(icon);
        }
    }

    /**
     * The file is posted as the multipart part "bytetxt" with file name "test.png" and PicType
     * "3". A reply with data stores its server id in ImgUrl and enables confirm. On error only a
     * log line is written, so ImgUrl keeps its earlier value while the preview already shows the
     * new picture.
     */
    private void upLoadIcon(String data) {
        File file = new File(data);
        if (file != null) {
            Log.d("aaaa", "准备上传");
            Map<String, String> params = new HashMap<>();
            params.put("PicType", "3");
            ServiceHelper.upLoadFileByParmas(ServiceHelper.APP_UPLOAD_PIC, params, "bytetxt", "test.png", file, new UpLoadingCallBack() {
                @Override
                public void inProgress(float progress, long total, int id) {

                }

                @Override
                public void onError(Exception e) {
                    Log.d("aaaaE", e.toString());
                }

                @Override
                public void onResponse(String response) {
                    DownStatueResponse res = JsonUtils.parseJsonStrToObject(response,
                            DownStatueResponse.class);
                    if (res != null && res.getData() != null) {
                        ImgUrl = res.getData().getServerId();
                        confirm.setEnabled(true);
                    }
                }
            });
        }
    }

    /**
     * Builds the modify request from whatever the views show now; it does not compare them with
     * the values loaded from the server.
     */
    private void editProfile() {
        Map<String, String> params = new HashMap<>();
        if (ImgUrl != null) {
            params.put("Pic", ImgUrl);
        }
        if (nameTv.getText() != null) {
            params.put("Name", nameTv.getText().toString());
        }
        if (birthdayTv.getText() != null) {
            params.put("Birthday", birthdayTv.getText().toString());
        }
        if (sexTv.getText() != null) {
            params.put("Sex", sexTv.getText().toString());
        }
        if (cityTv.getText() != null) {
            params.put("City", cityTv.getText().toString());
        }
        if (signTv.getText() != null) {
            params.put("Autograph", signTv.getText().toString());
        }
        // The city id is sent only after a city was picked in this session.
        if (cityId != null) {
            params.put("Id", cityId);
        }
        ServiceHelper.postUrl(ServiceHelper.FOREIGN_MODIFYINFORMATION, params, new UrlCallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onResponse(String response) {
                StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
                // The reply is dropped if the fragment has already left its activity, since every
                // branch below needs getActivity().
                if (getActivity() == null) {
                    return;
                }
                if (res != null && res.getData() != null) {
                    // A true status shows success, hides the keyboard and closes the screen; a
                    // false status shows the failure toast, and a reply that does not parse shows
                    // nothing.
                    if (res.getData() != null && res.getData().isStatue()) {
                        ToastUtils.toast(getActivity(), "修改成功");
                        hideSoftInput();
                        getActivity().finish();
                    } else {
                        ToastUtils.toast(getActivity(), "修改失败");
                    }
                }
            }
        });
    }

    @OnClick(R.id.confirm)
    public void confirm(View view) {
        editProfile();
    }

    @OnClick(R.id.cityLayout)
    public void cityLayout(View view) {
        // Request code 1 is the code onFragmentResult checks for.
        startForResult(MineCityListFragment.newInstance(), 1);
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // The list returns "id" and "name"; setting cityTv fires the watcher, which enables
            // confirm.
            cityId = data.getString("id");
            cityTv.setText(data.getString("name"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
