/*
 * Builds a title-less themed dialog from many constructor shapes. Each constructor except the bare
 * one picks a theme and passes its arguments to a matching private initView overload. That
 * overload inflates a layout, looks up views by id, and sets their text and click listeners. Some
 * overloads use a fixed layout. The rest take a caller-chosen layout resource, which must contain
 * every id they look up, with matching view types. Four overloads also keep the message view and
 * one button in fields; setMessage(CharSequence) and setRightButton read those fields later, so
 * they work only after one of those four has run.
 */
package com.tordemex.cld.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordemex.cld.R;
import com.tordemex.cld.bean.AppVersion;
import com.tordemex.cld.bean.AppVersionObject;

public class TwoButtonDialog extends Dialog {

	private TwoButtonDialog sConfirmDialog;
	/**
	 * Fallback click handler that only closes this dialog. Each of the four field-keeping initView
	 * overloads installs it when the listener meant for its tracked button is null, so that button
	 * still dismisses.
	 */
	private final View.OnClickListener DEFAULT_CLICK_LISTNER = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
		}
	};
	/**
	 * Assigned only by the four initView overloads that inflate two_button_dialog;
	 * setMessage(CharSequence) writes through it.
	 */
	private TextView mMessageView;
	/**
	 * Button whose visibility setRightButton changes. It is the cancle view in the listener-only
	 * overload but the confirm view in the update-notice and HTML-message overloads.
	 */
	private Button mRightButton;
	private TextView mSupportVersionAlertView;
	/**
	 * Set by most constructors before initView runs; only the update-notice overloads read it, to
	 * fetch a string resource.
	 */
	private Context mContext;

	public TwoButtonDialog(Context context) {
		super(context, R.style.twoButtonDialog);
	}

	/**
	 * Fixed two-button layout with no text set: the left listener goes to confirm and the right
	 * one to cancle, and the message comes later through setMessage.
	 */
	public TwoButtonDialog(Context context, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		initView(leftOnClickListener, rightOnClickListener);

	}

	public TwoButtonDialog(Context context, AppVersion updateInfo, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		// Must come before initView, because the AppVersion overload calls mContext.getString and
		// would fail on a null context.
		this.mContext = context;
		initView(updateInfo, leftOnClickListener, rightOnClickListener);

	}
	public TwoButtonDialog(Context context, AppVersionObject updateInfo, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(updateInfo, leftOnClickListener, rightOnClickListener);

	}
	/**
	 * The message is parsed as HTML; a null left listener leaves the confirm button simply
	 * dismissing.
	 */
	public TwoButtonDialog(Context context, String mesage, String leftBtnName, String rightBtnName, View.OnClickListener leftOnClickListener,
			              View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(mesage, leftBtnName, rightBtnName, leftOnClickListener, rightOnClickListener);

	}

	/**
	 * Caller layout with a message and a single labelled confirm button; no cancel view is
	 * touched.
	 */
	public TwoButtonDialog(Context context, int ResId, String meassge, String str_confirm,View.OnClickListener confirmOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, meassge, str_confirm, confirmOnClickListener);
	}
	/**
	 * Title, message and confirm label are set and both buttons are wired; the cancel label stays
	 * as the layout defines it.
	 */
	public TwoButtonDialog(Context context, int ResId, String title, String meassge, String str_confirm,
			View.OnClickListener confirmOnClickListener, View.OnClickListener cancelOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext=context;
		initView(ResId, title,meassge,str_confirm, confirmOnClickListener, cancelOnClickListener);
	}
	/**
	 * The resource id comes before the context because a (Context, int, String, String, String,
	 * listener, listener) signature is already taken by the title-and-message constructor above.
	 */
	public TwoButtonDialog(int ResId, Context context, String meassge, String str_confirm, String str_cancal,
			View.OnClickListener confirmOnClickListener, View.OnClickListener cancelOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(meassge, ResId, str_confirm, str_cancal, confirmOnClickListener, cancelOnClickListener);

	}

	/**
	 * Like the constructor above but without a cancel listener; only the confirm button is wired.
	 */
	public TwoButtonDialog(Context context, int ResId, String title, String meassge, String str_confirm,View.OnClickListener confirmOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, title, meassge, str_confirm, confirmOnClickListener);
	}

	/**
	 * The listener order here is cancel first, then confirm; only the confirm label is set.
	 */
	public TwoButtonDialog(Context context, int ResId, String confirm, View.OnClickListener cancelOnClickListener,
			View.OnClickListener confirmOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, confirm, cancelOnClickListener, confirmOnClickListener);
	}

	/**
	 * Left listener and label go to the confirm view, right ones to cancle.
	 */
	public TwoButtonDialog(Context context, int ResId, String title, String message, String leftBtnName, String rightBtnName,
			View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, title, message, leftBtnName, rightBtnName, leftOnClickListener, rightOnClickListener);
	}

	/**
	 * Uses the fixed titled layout instead of a caller-supplied one.
	 */
	public TwoButtonDialog(Context context, String title, String message, String leftBtnName, String rightBtnName,
			View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(title, message, leftBtnName, rightBtnName, leftOnClickListener, rightOnClickListener);
	}



	/**
	 * Mapping is the reverse of the titled constructors: the left listener and label go to cancle,
	 * the right ones to confirm.
	 */
	public TwoButtonDialog(Context context, int ResId, String leftBtnName, String rightBtnName, View.OnClickListener leftOnClickListener,
			View.OnClickListener rightOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, leftBtnName, rightBtnName, leftOnClickListener, rightOnClickListener);
	}

	/**
	 * The only constructor with the date theme; year, month and day are the picker's initial date.
	 */
	public TwoButtonDialog(Context context, int ResId, String leftBtnName, String rightBtnName, int year, int month, int day, View.OnClickListener leftOnClickListener,
			View.OnClickListener rightOnClickListener, DatePicker.OnDateChangedListener onDateSetListener) {
		super(context, R.style.twoButtonDialogDate);
		this.mContext = context;
		initView(ResId, leftBtnName, rightBtnName, year, month, day, leftOnClickListener, rightOnClickListener, onDateSetListener);

	}

	/**
	 * Three labelled buttons with ids top, center and bottom, plus a title.
	 */
	public TwoButtonDialog(Context context, int ResId, String title, String top_str, String center_str, String bottom_str,
			View.OnClickListener topOnClickListener, View.OnClickListener centerOnClickListener, View.OnClickListener bottomOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, title, top_str, center_str, bottom_str, topOnClickListener, centerOnClickListener, bottomOnClickListener);
	}

	public TwoButtonDialog(Context context, int ResId, String top_str, String center_str, String bottom_str,
			View.OnClickListener topOnClickListener, View.OnClickListener centerOnClickListener, View.OnClickListener bottomOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, top_str, center_str, bottom_str, topOnClickListener, centerOnClickListener, bottomOnClickListener);

	}

	/**
	 * Three clickable areas with no text; the layout must hold them as LinearLayout views.
	 */
	public TwoButtonDialog(Context context, int ResId, View.OnClickListener topOnClickListener, View.OnClickListener centerOnClickListener,
			View.OnClickListener bottomOnClickListener) {
		super(context, R.style.twoButtonDialog);
		this.mContext = context;
		initView(ResId, topOnClickListener, centerOnClickListener, bottomOnClickListener);

	}


	private void initView(String mesage, int resId, String confirmTx, String cancalTx, View.OnClickListener confirmOnClickListener,
			View.OnClickListener cancelOnClickListener) {
		// A window feature must be requested before content is added, otherwise Android throws;
		// every initView overload therefore calls requestWindowFeature before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout must contain confirm, cancle and message, or the lookups below return null
		// and the calls on them throw.
		this.setContentView(resId);
		((Button) findViewById(R.id.confirm)).setOnClickListener(confirmOnClickListener);
		((Button) findViewById(R.id.cancle)).setOnClickListener(cancelOnClickListener);
		((TextView) findViewById(R.id.message)).setText(mesage);
		((Button) findViewById(R.id.confirm)).setText(confirmTx);
		((Button) findViewById(R.id.cancle)).setText(cancalTx);
	}

	/**
	 * Left goes to confirm and right to cancle, for both the listeners and the labels.
	 */
	private void initView(int resId, String title, String message, String left, String right,
			View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);
		((Button) findViewById(R.id.confirm)).setOnClickListener(leftOnClickListener);
		((Button) findViewById(R.id.cancle)).setOnClickListener(rightOnClickListener);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.message)).setText(message);
		((Button) findViewById(R.id.confirm)).setText(left);
		((Button) findViewById(R.id.cancle)).setText(right);
	}

	/**
	 * Here top, center and bottom are cast to Button, so this layout must declare them as buttons.
	 */
	private void initView(int resId, String top_str, String center_str, String bottom_str, View.OnClickListener topOnClickListener,
			View.OnClickListener centerOnClickListener, View.OnClickListener bottomOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);
		((Button) findViewById(R.id.top)).setOnClickListener(topOnClickListener);
		((Button) findViewById(R.id.center)).setOnClickListener(centerOnClickListener);
		((Button) findViewById(R.id.bottom)).setOnClickListener(bottomOnClickListener);
		((Button) findViewById(R.id.top)).setText(top_str);
		((Button) findViewById(R.id.center)).setText(center_str);
		((Button) findViewById(R.id.bottom)).setText(bottom_str);

	}

	/**
	 * DatePicker.init takes a zero-based month, so month 0 shows January. The date listener fires
	 * on each change, separately from the two buttons.
	 */
	private void initView(int resId, String leftBtnName, String rightBtnName, int year, int month, int day, View.OnClickListener leftOnClickListener,
			View.OnClickListener rightOnClickListener, DatePicker.OnDateChangedListener onDateSetListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);
		((Button) findViewById(R.id.cancle)).setOnClickListener(rightOnClickListener);
		((Button) findViewById(R.id.confirm)).setOnClickListener(leftOnClickListener);
		((Button) findViewById(R.id.cancle)).setText(rightBtnName);
		((Button) findViewById(R.id.confirm)).setText(leftBtnName);
		((DatePicker) findViewById(R.id.datePicker)).init(year, month, day, onDateSetListener);
	}

	/**
	 * Same wiring as the three-button overload, plus a title view that the layout must also
	 * contain.
	 */
	private void initView(int resId, String title, String top_str, String center_str, String bottom_str,
			View.OnClickListener topOnClickListener, View.OnClickListener centerOnClickListener, View.OnClickListener bottomOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);
		((Button) findViewById(R.id.top)).setOnClickListener(topOnClickListener);
		((Button) findViewById(R.id.center)).setOnClickListener(centerOnClickListener);
		((Button) findViewById(R.id.bottom)).setOnClickListener(bottomOnClickListener);
		((Button) findViewById(R.id.top)).setText(top_str);
		((Button) findViewById(R.id.center)).setText(center_str);
		((Button) findViewById(R.id.bottom)).setText(bottom_str);
		((TextView) this.findViewById(R.id.title)).setText(title);
	}

	/**
	 * The listener-only overload: the confirm view gets the left listener unchanged, even if it is
	 * null.
	 */
	private void initView(View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.two_button_dialog);
		((Button) findViewById(R.id.confirm)).setOnClickListener(leftOnClickListener);
		mMessageView = (TextView) findViewById(R.id.message);

		mRightButton = (Button) findViewById(R.id.cancle);
		mRightButton.setOnClickListener(rightOnClickListener == null ? DEFAULT_CLICK_LISTNER : rightOnClickListener);
	}

	/**
	 * Update notice: the left listener goes to the cancle view, and the right listener, or the
	 * dismiss fallback, goes to the confirm view, which becomes the tracked button.
	 */
	private void initView(AppVersion updateInfo, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.two_button_dialog);
		((Button) findViewById(R.id.cancle)).setOnClickListener(leftOnClickListener);
		mMessageView = (TextView) findViewById(R.id.message);

		mRightButton = (Button) findViewById(R.id.confirm);
		mRightButton.setOnClickListener(rightOnClickListener == null ? DEFAULT_CLICK_LISTNER : rightOnClickListener);
		final String colon = ":";
		final String updateLatestVersionName = updateInfo.getVersion();
		String localVersionName = mContext.getString(R.string.latest_version_name);
		if (updateLatestVersionName != null) {
			localVersionName += colon + updateLatestVersionName;
		}
		// Example: version "2.1" and description "Bug fixes" become the fixed prefix, ":2.1", a
		// newline and "Bug fixes", all parsed as HTML. A null version appears as the text null,
		// because string concatenation renders null that way.
		CharSequence message = Html.fromHtml(String.format("有新版本" + colon + updateLatestVersionName) + "\n" + updateInfo.getDescription());
		// This resolves to setMessage(CharSequence), which uses mMessageView assigned a few lines
		// above.
		setMessage(message);
		((Button) findViewById(R.id.cancle)).setText("取消");
		((Button) findViewById(R.id.confirm)).setText("确认更新");

	}
	/**
	 * Same flow as the AppVersion overload, but the message holds only the prefix and version,
	 * without a description, and the confirm label differs.
	 */
	private void initView(AppVersionObject updateInfo, View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.two_button_dialog);
		((Button) findViewById(R.id.cancle)).setOnClickListener(leftOnClickListener);
		mMessageView = (TextView) findViewById(R.id.message);
		
		mRightButton = (Button) findViewById(R.id.confirm);
		mRightButton.setOnClickListener(rightOnClickListener == null ? DEFAULT_CLICK_LISTNER : rightOnClickListener);
		final String colon = ":";
		final String updateLatestVersionName = updateInfo.getVersion();
		String localVersionName = mContext.getString(R.string.latest_version_name);
		if (updateLatestVersionName != null) {
			localVersionName += colon + updateLatestVersionName;
		}
		CharSequence message = Html.fromHtml(String.format("有新版本" + colon + updateLatestVersionName));
		setMessage(message);
		((Button) findViewById(R.id.cancle)).setText("取消");
		((Button) findViewById(R.id.confirm)).setText("更新");
		
	}

	/**
	 * Title, message and a single confirm button; no cancel view is looked up.
	 */
	private void initView(int ResId, String title, String message, String str_confirm, View.OnClickListener confirmOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResId);
		((Button) findViewById(R.id.confirm)).setOnClickListener(confirmOnClickListener);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.message)).setText(message);
		((Button) findViewById(R.id.confirm)).setText(str_confirm);
	}

	/**
	 * The same top, center and bottom ids are cast to LinearLayout here, unlike the Button casts
	 * elsewhere, so each overload needs a layout with matching view types.
	 */
	private void initView(int ResId, View.OnClickListener confirmOnClickListener, View.OnClickListener towOnClickListener,
			View.OnClickListener threeOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResId);
		((LinearLayout) findViewById(R.id.top)).setOnClickListener(confirmOnClickListener);
		((LinearLayout) findViewById(R.id.center)).setOnClickListener(towOnClickListener);
		((LinearLayout) findViewById(R.id.bottom)).setOnClickListener(threeOnClickListener);

	}

	/**
	 * Both buttons are wired, but only the confirm label is set; the cancel text comes from the
	 * layout.
	 */
	private void initView(int ResId, String title, String message, String str_confirm, View.OnClickListener confirmOnClickListener,
			View.OnClickListener cancelOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResId);
		((Button) findViewById(R.id.confirm)).setOnClickListener(confirmOnClickListener);
		((Button) findViewById(R.id.cancle)).setOnClickListener(cancelOnClickListener);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.message)).setText(message);
		((Button) findViewById(R.id.confirm)).setText(str_confirm);

	}

	/**
	 * Single-button overload: message and confirm label only.
	 */
	private void initView(int resId, String message, String confirm, View.OnClickListener confirmOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);
		((Button) findViewById(R.id.confirm)).setOnClickListener(confirmOnClickListener);
		((TextView) findViewById(R.id.message)).setText(message);
		((Button) findViewById(R.id.confirm)).setText(confirm);
	}

	/**
	 * Looks the view up on every call, so it works with any layout that has a message id, unlike
	 * the CharSequence overload. Passing a String selects this one, and the text is shown as plain
	 * text.
	 */
	public void setMessage(String message) {
		((TextView) findViewById(R.id.message)).setText(message);
	}

	/**
	 * Both buttons are wired, but only the confirm label is set.
	 */
	private void initView(int resId, String confirm, View.OnClickListener cancelOnClickListener,
			View.OnClickListener confirmOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(resId);
		((Button) findViewById(R.id.cancle)).setOnClickListener(cancelOnClickListener);
		((Button) findViewById(R.id.confirm)).setOnClickListener(confirmOnClickListener);
		((Button) findViewById(R.id.confirm)).setText(confirm);
	}

	/**
	 * Fixed titled layout; the right listener and label go to cancle, the left ones to confirm.
	 */
	private void initView(String title, String message, String leftBtnName, String rightBtnName,
			View.OnClickListener leftOnClickListener, View.OnClickListener rightOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.two_button_title_dialog);
		((Button) findViewById(R.id.cancle)).setOnClickListener(rightOnClickListener);
		((Button) findViewById(R.id.confirm)).setOnClickListener(leftOnClickListener);
		((TextView) findViewById(R.id.title)).setText(title);
		((TextView) findViewById(R.id.message)).setText(message);
		((Button) findViewById(R.id.cancle)).setText(rightBtnName);
		((Button) findViewById(R.id.confirm)).setText(leftBtnName);
	}

	/**
	 * Left goes to cancle and right to confirm, the reverse of the titled overloads.
	 */
	private void initView(int ResId, String leftBtnName, String rightBtnName, View.OnClickListener leftOnClickListener,
			View.OnClickListener rightOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(ResId);
		((Button) findViewById(R.id.cancle)).setOnClickListener(leftOnClickListener);
		((Button) findViewById(R.id.confirm)).setOnClickListener(rightOnClickListener);
		((Button) findViewById(R.id.cancle)).setText(leftBtnName);
		((Button) findViewById(R.id.confirm)).setText(rightBtnName);
	}

	/**
	 * The right listener goes to cancle; the left one, or the dismiss fallback, goes to confirm,
	 * which is the tracked button.
	 */
	private void initView(String mesasge, String leftBtnName, String rightBtnName, View.OnClickListener leftOnClickListener,
			View.OnClickListener rightOnClickListener) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.two_button_dialog);
		((Button) findViewById(R.id.cancle)).setOnClickListener(rightOnClickListener);
		mMessageView = (TextView) findViewById(R.id.message);

		mRightButton = (Button) findViewById(R.id.confirm);
		mRightButton.setOnClickListener(leftOnClickListener == null ? DEFAULT_CLICK_LISTNER : leftOnClickListener);
		// The message goes through HTML parsing, so tags are rendered.
		CharSequence message = Html.fromHtml(mesasge);
		// Depends on mMessageView having just been assigned; the CharSequence overload of
		// setMessage does not look the view up itself.
		setMessage(message);
		((Button) findViewById(R.id.cancle)).setText(rightBtnName);
		((Button) findViewById(R.id.confirm)).setText(leftBtnName);
	}

	/**
	 * Precondition: one of the four field-keeping initView overloads must have run, otherwise
	 * mMessageView is null.
	 */
	public void setMessage(CharSequence message) {
		mMessageView.setText(message);
	}




	public void setTitle(String title) {
	}

	/**
	 * Takes a View visibility constant such as View.GONE. Which button it affects depends on the
	 * initView overload used, and it needs one of the four that set mRightButton.
	 */
	public void setRightButton(int visibility) {
		mRightButton.setVisibility(visibility);
	}

	public void setSupportVersionAlert(int visibility) {
		mSupportVersionAlertView.setVisibility(visibility);
	}
}
