/*
 * Shows a rule menu whose two entries each post a StartBrotherEvent on the default EventBus,
 * carrying a WebFragment for one of two ServiceHelper rule pages, so whichever subscriber handles
 * that event opens the page. The back button hands control to the host's onBackPressedSupport.
 */
package com.tordemex.cld.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.event.StartBrotherEvent;
import com.tordemex.cld.ui.help.ServiceHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 金币规则
 *
 */

public class CoinRuleListFragment extends BaseFragment {

	public static CoinRuleListFragment newInstance() {
		Bundle args = new Bundle();
		CoinRuleListFragment fragment = new CoinRuleListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_coin_rule, container, false);
		ButterKnife.bind(this, view);
		init(view);
		return view;
	}

	/**
	 * Empty: the click handlers are attached by ButterKnife.bind in onCreateView, and nothing else
	 * needs setting up.
	 */
	private void init(View view) {
		
	}

	@OnClick(R.id.postTv)
	public void postTv(View view){
		// The fragment does not open the page itself; it relies on a subscriber to
		// StartBrotherEvent to do so.
		EventBus.getDefault().post(new StartBrotherEvent(WebFragment.newInstance("金币规则",ServiceHelper.FOREIGN_SPEAKGOLDRULE)));
	}

	@OnClick(R.id.essenceTv)
	public void essenceTv(View view){
		EventBus.getDefault().post(new StartBrotherEvent(WebFragment.newInstance("积分规则",ServiceHelper.FOREIGN_SPEAKINTEGRALRULE)));
	}

	@OnClick(R.id.btnBack)
	public void btnBackBtn(View view) {

		// Uses the host's back handling, which unlike finish() can pop just this fragment.
		_mActivity.onBackPressedSupport();

	}
}
