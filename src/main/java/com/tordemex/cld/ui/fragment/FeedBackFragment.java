/*
 * Collects feedback text and posts it to the FOREIGN_FEEDBACK service as Content. A tap on the
 * right button validates the text in sentData and then sends it. A reply with status code 1 shows
 * a toast, hides the keyboard and leaves the screen, while any other code only shows a toast. The
 * back button finishes the whole host activity.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.EmojEidtText;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.StringUtil;
import com.tordemex.cld.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFragment extends BaseFragment {

  @BindView(R.id.editView)
  EmojEidtText editView;
  @BindView(R.id.btnRight)
  TextView     btnRight;
  private String type;


  public static FeedBackFragment newInstance() {
    Bundle args = new Bundle();
    FeedBackFragment fragment = new FeedBackFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_feedback, container, false);
    ButterKnife.bind(this, view);
    init(view);
    return view;
  }

  private void init(View view) {
    // Null when the fragment has no arguments. newInstance sets an empty Bundle, so type stays
    // null unless a caller supplies one with that key.
    type = getArguments() == null ? null : getArguments().getString("type");
  }

  @Override
  public void onSupportInvisible() {
    super.onSupportInvisible();
    hideSoftInput();
  }


  @OnClick(R.id.btnBack)
  public void btnBackBtn(View view) {
    getActivity().finish();
  }

  private void sentData() {
    Map<String, String> params = new HashMap<>();
    // Blank text is rejected first. After that, the raw length, spaces included, must be at least
    // 10, so 9 characters are refused and 10 pass.
    if (StringUtil.isBlankEmpty(editView.getText().toString())) {
      ToastUtils.toast(getActivity(), "输入不能为空");
      return;
    } else if (editView.getText().length() < 10) {
      ToastUtils.toast(getActivity(), "输入不能为低于10个字");
      return;
    }
    params.put("Content", editView.getText().toString());
    ServiceHelper.postUrl(ServiceHelper.FOREIGN_FEEDBACK, params, new UrlCallBack() {
      // A failed request shows nothing and leaves the text in place for another try.
      @Override
      public void onError(Exception e) {

      }

      @Override
      public void onResponse(String response) {
        // The whole reply is parsed here rather than its Data member, and a reply with no Data
        // shows nothing.
        StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
        if (res.getData() != null) {
          if (res.getData().getStatueCode().equals("1")) {
            ToastUtils.toast(getActivity(), "反馈成功");
            hideSoftInput();
            _mActivity.onBackPressedSupport();
          } else {
            ToastUtils.toast(getActivity(), "失败成功");
          }

        }
      }
    });
  }

  @OnClick(R.id.btnRight)
  public void postBtn(View view) {
    sentData();
  }
}
