/*
 * Shows another user's profile. The id from the fragment arguments is posted to the foreign-user
 * service, and the parsed UserInfo fills the header views. Click handlers then use that UserInfo
 * to open the follow, fan, letter, reward, post and more screens, or to toggle following. Each of
 * those handlers first checks that userInfo has loaded and shows a one-button dialog instead when
 * ifBlack is set. Following state lives in isAttend, which is set from the server's follow state
 * and flipped before the follow or unfollow request is sent; a response with a true status shows a
 * dialog and reloads the profile through initData.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tordemex.cld.App;
import com.tordemex.cld.R;
import com.tordemex.cld.adapter.MineDetailListAdapter;
import com.tordemex.cld.adapter.RewardListAdapter;
import com.tordemex.cld.bean.PostList;
import com.tordemex.cld.bean.PostListDetailResponse;
import com.tordemex.cld.bean.StatueObjResponse;
import com.tordemex.cld.bean.UserInfo;
import com.tordemex.cld.bean.UserInfoResponse;
import com.tordemex.cld.listener.UrlCallBack;
import com.tordemex.cld.ui.help.CornersTransform;
import com.tordemex.cld.ui.help.ServiceHelper;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;
import com.tordemex.cld.ui.view.TwoButtonDialog;
import com.tordemex.cld.utils.CommUtil;
import com.tordemex.cld.utils.JsonUtils;
import com.tordemex.cld.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDetailFragment extends BaseFragment {
	@BindView(R.id.icon)
	ImageView icon;
	@BindView(R.id.redIcon)
	ImageView redIcon;
	@BindView(R.id.userlevel)
	TextView userlevel;
	@BindView(R.id.userName)
	TextView userName;
	@BindView(R.id.attentionTv)
	TextView attentionTv;
	@BindView(R.id.fansTv)
	TextView fansTv;
	@BindView(R.id.signatureTv)
	TextView signatureTv;
	@BindView(R.id.attentionBtn)
	TextView attentionBtn;
	@BindView(R.id.selectLayout)
	RadioGroup selectLayout;
	@BindView(R.id.radioOne)
	RadioButton radioOne;
	@BindView(R.id.invitList)
	MyListView invitList;
	@BindView(R.id.vedioList)
	MyListView vedioList;
	@BindView(R.id.liveStreamList)
	MyGridView liveStreamList;
	@BindView(R.id.invitationBtn)
	TextView invitationBtn;
	@BindView(R.id.vedioBtn)
	TextView vedioBtn;
	@BindView(R.id.liveStreamBtn)
	TextView liveStreamBtn;
	private LinearLayout footerView;
	private MineDetailListAdapter adapter;
	private RewardListAdapter adapterList;
	/**
	 * Backing list handed to MineDetailListAdapter; it is cleared and refilled in place on each
	 * content response, so the adapter and the item click positions read the same entries.
	 */
	private List<PostList> list = new ArrayList<>();
	/**
	 * Sent as the Id parameter of the content-list request; it starts as "1".
	 */
	private String typeId = "1";
	/**
	 * Profile user id read from the arguments key "id"; it stays null when there are no arguments,
	 * and then initData sends no request.
	 */
	private String id;
	/**
	 * Null until the first FOREIGN_USER response with data arrives, so clicks on any handler that
	 * checks it do nothing before loading.
	 */
	private UserInfo userInfo;
	private TextView moreBtn;
	TwoButtonDialog dialog;
	private RadioGroup sortLayout;
	/**
	 * True when the follow state is 2 or 3; attentionBtn uses it to choose between adding and
	 * removing the follow.
	 */
	boolean isAttend;
	private TextView rewardBtn;
	protected Animation animIn, animOut;
	private TextView sortTv;
	private PopupWindow popupWindow;
	private PopupWindow listWindow;
	private TextView letterBtn;
	private List<PostList> listAll = new ArrayList<>();
	private List<PostList> listEssen = new ArrayList<>();
	private List<PostList> listSay = new ArrayList<>();
	/**
	 * One instance shared by all navigation handlers and never cleared, so keys such as title or
	 * fUserId put by one click stay in it for the next screen opened.
	 */
	Bundle bundle = new Bundle();

	/**
	 * Stores id under "id" in the arguments, which the framework keeps across fragment recreation,
	 * so init can read it back.
	 */
	public static MineDetailFragment newInstance(String id) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		MineDetailFragment fragment = new MineDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mine_detail, container, false);
		// Binding has to happen before init, because the asynchronous response later writes into
		// these bound view fields through initView.
		ButterKnife.bind(this, view);
		init(view);
		return view;
	}

	private void init(View view) {
		id = getArguments() == null ? null : getArguments().getString("id");
		initData();
		Log.d("aaaaDetai", id + "==" + App.sPreferences.getUserId());
	}

	private void initData() {
		if (id != null) {
			Map<String, String> params = new HashMap<>();
			params.put("FUserId", id);
			// The response is handled asynchronously; errors are swallowed, and the header is only
			// filled when the parsed response carries data.
			ServiceHelper.postUrl(ServiceHelper.FOREIGN_USER, params, new UrlCallBack() {
				@Override
				public void onError(Exception e) {
				}

				@Override
				public void onResponse(String response) {
					Log.d("aaaaaFUSER", response);
					UserInfoResponse res = JsonUtils.parseJsonStrToObject(response, UserInfoResponse.class);
					if (res.getData() != null) {
						userInfo = res.getData();
						initView();
					}
				}
			});
		}
	}

	/**
	 * Runs only after userInfo has been assigned from a response. Each header view is written only
	 * when its value is non-null, so a missing value leaves the layout's existing text.
	 */
	private void initView() {
		if (userInfo.getPic() != null) {
			Glide.with(this).load(userInfo.getPic()).bitmapTransform(new CornersTransform(getActivity())).error(R.drawable.default_error).into(icon);
		}
		// The picture is passed both as url and as a one-item urls list, with isUser true, to the
		// image-detail screen; without a picture the click opens nothing.
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				if (userInfo != null) {
					if (userInfo.getPic() != null) {
						bundle.putString("url", userInfo.getPic());
						ArrayList<String> urls = new ArrayList<String>();
						urls.add(userInfo.getPic());
						bundle.putStringArrayList("urls", urls);
						bundle.putBoolean("isUser", true);
						CommUtil.openSingleFragmentActivityByBundle(getActivity(), MyImagerDetailFragment.class, bundle);
					}
				}
			}
		});
		// GONE rather than INVISIBLE, so the badge takes no space for users who are not flagged.
		if (userInfo.isRedNet()) {
			redIcon.setVisibility(View.VISIBLE);
		} else {
			redIcon.setVisibility(View.GONE);
		}
		if (userInfo.getName() != null) {
			userName.setText(userInfo.getName());
		}
		if (userInfo.getLevel() != null) {
			// The level is wrapped in brackets, so a level of 5 is shown as [5].
			userlevel.setText("[" + userInfo.getLevel() + "]");
		}
		if (userInfo.getSignature() != null) {
			signatureTv.setText(userInfo.getSignature());
		}
		if (userInfo.getFollowNum() != null) {
			attentionTv.setText("关注:" + userInfo.getFollowNum());
		}
		if (userInfo.getMemberNum() != null) {
			fansTv.setText("粉丝:" + userInfo.getMemberNum());
		}
		if (userInfo != null) {
			if (userInfo.getFollowState() != null) {
				// The state string is parsed as an int: 1 sets not followed, 2 followed, and 3
				// mutual. Any other number leaves both the label and isAttend as they were, and a
				// non-numeric string throws NumberFormatException.
				switch (Integer.parseInt(userInfo.getFollowState())) {
					case 1:
						attentionBtn.setText("未关注");
						isAttend = false;
						break;
					case 2:
						attentionBtn.setText("已关注");
						isAttend = true;
						break;
					case 3:
						attentionBtn.setText("互相关注");
						isAttend = true;
						break;
				}
			}
		}
	}

	/**
	 * Requests page 1 of this user's content for category typeId. A response with data replaces
	 * the shared list, and initTopciView runs either way, so the list view is bound even when data
	 * is null.
	 */
	private void initTopicListData() {
		Map<String, String> params = new HashMap<>();
		params.put("FUserId", id);
		params.put("PageIndex", "1");
		params.put("Id", typeId);
		ServiceHelper.postUrl(ServiceHelper.FOREIGN_CONTENTLIST, params, new UrlCallBack() {
			@Override
			public void onError(Exception e) {
				Log.d("aaaaaTop", String.valueOf(e.getMessage()));
			}

			@Override
			public void onResponse(String response) {
				Log.d("aaaaaTop", response);
				PostListDetailResponse res = JsonUtils.parseJsonStrToObject(response, PostListDetailResponse.class);
				if (res.getData() != null) {
					list.clear();
					list.addAll(res.getData());
				}
				initTopciView();
			}
		});

	}

	/**
	 * Builds a new adapter over the shared list on each call; tapping a row opens the article
	 * screen with that entry's id.
	 */
	private void initTopciView() {
		adapter = new MineDetailListAdapter(getActivity(), list);
		invitList.setAdapter(adapter);
		invitList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putString("id", list.get(position).getId());
				CommUtil.openSingleArtActivityByBundle(getActivity(), bundle);
			}
		});
		// The footer is added only when the list holds exactly 10 entries; 9 or 11 entries get no
		// footer.
		if (list.size() == 10) {
			footerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine_detail_footer, null);
			invitList.addFooterView(footerView);
			moreBtn = (TextView) footerView.findViewById(R.id.moreBtn);
			moreBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
		}
	}


	/**
	 * Chains two dialogs: confirm dismisses the first, then shows messageTwo in a one-button
	 * dialog, and cancel only dismisses. The dismiss has to come first, because initOneDialog
	 * overwrites the dialog field that these listeners read.
	 */
	private void initTwoDialog(String message, final String messageTwo) {
		dialog = new TwoButtonDialog(getActivity(), message, "确认", "取消", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				initOneDialog(messageTwo);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Reuses the dialog field, so its confirm listener dismisses whichever dialog was stored last.
	 */
	private void initOneDialog(String message) {
		dialog = new TwoButtonDialog(getActivity(), R.layout.one_button_dialog, message, "确认", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@OnClick(R.id.btnBack)
	public void btnBackBtn(View view) {
		getActivity().finish();
	}

	/**
	 * Opens the user's topic list, passing the profile id as fUserId in the shared bundle.
	 */
	@OnClick(R.id.postLayout)
	public void postLayout(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				bundle.putString("fUserId", id);
				CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineDetailTopicFragment.class, bundle);
			}
		}
	}

	/**
	 * Video has no screen yet and shows a toast only; the live-stream handler below does the same.
	 */
	@OnClick(R.id.vedioLayout)
	public void vedioLayout(View view) {
		ToastUtils.toast(getActivity(), "等待开放！");
	}

	@OnClick(R.id.liveStreamLayout)
	public void liveStreamLayout(View view) {
		ToastUtils.toast(getActivity(), "等待开放！");
	}

	@OnClick(R.id.attentionTv)
	public void attentionTv(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				bundle.putString("fUserId", id);
				// The title is built from the user's name, so a name "abc" gives "abc的关注".
				bundle.putString("title", userInfo.getName() + "的关注");
				CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineAttendFragment.class, bundle);
			}
		}
	}

	@OnClick(R.id.fansTv)
	public void fansTv(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				bundle.putString("fUserId", id);
				bundle.putString("title", userInfo.getName() + "的粉丝");
				CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineFansFragment.class, bundle);
			}
		}
	}

	@OnClick(R.id.letterBtn)
	public void letterBtn(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				// The letter screen reads the id under "Id", not "fUserId", and takes the bare
				// name as its title.
				bundle.putString("Id", id);
				bundle.putString("title", userInfo.getName());
				CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineLetterDetailFragment.class, bundle);
			}
		}
	}

	@OnClick(R.id.rewardBtn)
	public void rewardBtn(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				bundle.putString("fUserId", id);
				// The reward screen reads its heading under the key "name", not "title".
				bundle.putString("name", userInfo.getName() + "的打赏");
				CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineDetailRewardFragment.class, bundle);
			}
		}
	}

	@OnClick(R.id.moreBtn)
	public void moreBtn(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				bundle.putString("fUserId", id);
				CommUtil.openSingleFragmentActivityByBundle(getActivity(), MineMoreFragment.class, bundle);
			}
		}
	}

	@OnClick(R.id.attentionBtn)
	public void attentionBtn(View view) {
		if (userInfo != null) {
			if (userInfo.isIfBlack()) {
				initOneDialog("已加入黑名单");
			} else {
				Map<String, String> params = new HashMap<>();
				// isAttend flips when the request is sent rather than when the response arrives;
				// the displayed label is then refreshed from the refetched follow state.
				if (isAttend == false) {
					isAttend = true;
					params.put("AttentionId", id);
					postAttend(ServiceHelper.PERSONAL_ADD_MY_FOLLOW, params, "关注成功", "已关注");
				} else {
					isAttend = false;
					params.put("AttentionId", id);
					postAttend(ServiceHelper.PERSONAL_DELECT_MY_FOLLOW, params, "取消关注成功", "+关注");

				}
			}
		}
	}

	/**
	 * Shows msg and calls initData only when the response has data with a true status. Errors and
	 * a false status do nothing, and the button label is redrawn from the new follow state in
	 * initView.
	 */
	private void postAttend(String url, Map<String, String> params, final String msg, final String text) {
		ServiceHelper.postUrl(url, params, new UrlCallBack() {

			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onResponse(String response) {
				StatueObjResponse res = JsonUtils.parseJsonStrToObject(response, StatueObjResponse.class);
				if (res.getData() != null) {
					if (res.getData() != null && res.getData().isStatue()) {
						initOneDialog(msg);
						initData();

					}
				}
			}
		});
	}
}
