/*
 * Wires MineFragment's layout to the fragment. The constructor looks up required child views under
 * a root view and stores typed references in the fragment's fields. It also attaches click
 * listeners that forward taps to the fragment's handler methods. Every view given a listener is
 * also kept in a private field here, because unbind needs it to detach that listener. The
 * fragment's view fields are valid only between construction and unbind: construct once after the
 * layout exists, then unbind exactly once, since a second unbind throws.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.MyGridView;
import com.tordemex.cld.ui.view.MyListView;

/**
 * T is bounded by MineFragment so the same binder can be created for a subclass of the fragment;
 * implementing Unbinder lets a caller keep just the unbind handle.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound; non-null from construction until unbind, and its becoming null is
   * what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of these view fields holds one view that received a click listener, so unbind can remove
   * that listener; views bound only as fragment fields, with no handler, have no entry here.
   */
  private View view2131493336;

  private View view2131493380;

  private View view2131493384;

  private View view2131493385;

  private View view2131493140;

  private View view2131493389;

  private View view2131493399;

  private View view2131493392;

  private View view2131493398;

  private View view2131493405;

  private View view2131493435;

  private View view2131493406;

  private View view2131493416;

  private View view2131493358;

  private View view2131493424;

  private View view2131493427;

  private View view2131493429;

  private View view2131493431;

  private View view2131493436;

  private View view2131493437;

  private View view2131493433;

  private View view2131493438;

  private View view2131493104;

  /**
   * Must run on the UI thread, since it reads the view tree and sets listeners. A missing id or a
   * view of the wrong type makes the lookup throw, quoting the field or method description, so
   * construction stops before any later field is set.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    // Stored first so unbind can find the fragment; if a later lookup throws, target is already
    // set while the remaining fields and listeners are not.
    this.target = target;

    // Scratch reference reused for each view that needs a listener, whether or not it also fills a
    // fragment field.
    View view;
    // Plain field bindings: each is looked up by id and cast to the declared type in one step,
    // with no listener attached.
    target.invitList = Utils.findRequiredViewAsType(source, R.id.invitList, "field 'invitList'", MyListView.class);
    target.talkList = Utils.findRequiredViewAsType(source, R.id.talkList, "field 'talkList'", MyListView.class);
    target.vedioList = Utils.findRequiredViewAsType(source, R.id.vedioList, "field 'vedioList'", MyListView.class);
    target.liveStreamList = Utils.findRequiredViewAsType(source, R.id.liveStreamList, "field 'liveStreamList'", MyGridView.class);
    target.postSelectLayout = Utils.findRequiredViewAsType(source, R.id.postSelectLayout, "field 'postSelectLayout'", RadioGroup.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.invitationBtn = Utils.findRequiredViewAsType(source, R.id.invitationBtn, "field 'invitationBtn'", TextView.class);
    target.talkBtn = Utils.findRequiredViewAsType(source, R.id.talkBtn, "field 'talkBtn'", TextView.class);
    target.vedioBtn = Utils.findRequiredViewAsType(source, R.id.vedioBtn, "field 'vedioBtn'", TextView.class);
    target.liveStreamBtn = Utils.findRequiredViewAsType(source, R.id.liveStreamBtn, "field 'liveStreamBtn'", TextView.class);
    target.rewardBtn = Utils.findRequiredViewAsType(source, R.id.rewardBtn, "field 'rewardBtn'", TextView.class);
    target.searchTalkLayout = Utils.findRequiredViewAsType(source, R.id.searchTalkLayout, "field 'searchTalkLayout'", LinearLayout.class);
    target.commentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'commentNum'", TextView.class);
    target.letterNum = Utils.findRequiredViewAsType(source, R.id.letterNum, "field 'letterNum'", TextView.class);
    target.sysMsgNum = Utils.findRequiredViewAsType(source, R.id.sysMsgNum, "field 'sysMsgNum'", TextView.class);
    target.dynamicNum = Utils.findRequiredViewAsType(source, R.id.dynamicNum, "field 'dynamicNum'", TextView.class);
    // A view bound to both a field and a handler is looked up once, untyped, so the same instance
    // can be cast into the fragment field, kept here for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.integralTv, "field 'integralTv' and method 'integralTv'");
    target.integralTv = Utils.castView(view, R.id.integralTv, "field 'integralTv'", TextView.class);
    view2131493336 = view;
    // The debouncing listener shares one enabled flag across all its instances. After a click it
    // ignores further clicks on any of these views until a task posted to the main thread resets
    // the flag. For example, tapping coinTv and then fansTv within the same main-loop pass runs
    // only coinTv's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's final parameter, which the anonymous class captures, not
        // through this.target. Clearing this.target alone would therefore not stop the call, which
        // is why unbind removes the listener itself.
        target.integralTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coinTv, "field 'coinTv' and method 'coinTv'");
    target.coinTv = Utils.castView(view, R.id.coinTv, "field 'coinTv'", TextView.class);
    view2131493380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coinTv(p0);
      }
    });
    // icon and redIcon must be ImageViews in the layout; a view of another type under these ids
    // makes the cast fail and construction throw.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.redIcon = Utils.findRequiredViewAsType(source, R.id.redIcon, "field 'redIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userlevelTv = Utils.findRequiredViewAsType(source, R.id.userlevelTv, "field 'userlevelTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attentionTv, "field 'attentionTv' and method 'attentionTv'");
    target.attentionTv = Utils.castView(view, R.id.attentionTv, "field 'attentionTv'", TextView.class);
    view2131493384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attentionTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fansTv, "field 'fansTv' and method 'fansTv'");
    target.fansTv = Utils.castView(view, R.id.fansTv, "field 'fansTv'", TextView.class);
    view2131493385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fansTv(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // From here on, views get only a handler and the fragment keeps no field for them, so the
    // private field is the only reference this object holds for detaching the listener.
    view = Utils.findRequiredView(source, R.id.commentLayout, "method 'commentTv'");
    view2131493140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commentTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.letterLayout, "method 'letterTv'");
    view2131493389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.letterTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamicLayout, "method 'dynamicTv'");
    view2131493399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dynamicTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sysMsgLayout, "method 'sysMsgTv'");
    view2131493392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sysMsgTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopTv, "method 'shopTv'");
    view2131493398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draftsTv, "method 'draftsTv'");
    view2131493405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.draftsTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectLayout, "method 'collectLayout'");
    view2131493435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.postLayout, "method 'postLayout'");
    view2131493406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sayLayout, "method 'sayLayout'");
    view2131493416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sayLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vedioLayout, "method 'vedioLayout'");
    view2131493358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vedioLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.liveStreamLayout, "method 'liveStreamLayout'");
    view2131493424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveStreamLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rewardLayout, "method 'rewardLayout'");
    view2131493427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.orderLayout, "method 'orderLayout'");
    view2131493429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.basketLayout, "method 'basketLayout'");
    view2131493431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.basketLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topicLayout, "method 'topicLayout'");
    view2131493436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mothlyLayout, "method 'mothlyLayout'");
    view2131493437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mothlyLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardLayout, "method 'cardLayout'");
    view2131493433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLayout, "method 'settingLayout'");
    view2131493438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingLayout(p0);
      }
    });
    // Last binding; if btnRight is absent from the layout, every earlier listener is already
    // attached when this lookup throws.
    view = Utils.findRequiredView(source, R.id.btnRight, "method 'btnRight'");
    view2131493104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnRight(p0);
      }
    });
  }

  /**
   * Overrides must call this method, as the annotation requires, or the fragment's fields and the
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the writes below see one value.
    T target = this.target;
    // A second call finds target null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every fragment field the constructor assigned, so the fragment stops holding views
    // from a layout that may already be gone. Views bound only for their handler have no fragment
    // field to clear.
    target.invitList = null;
    target.talkList = null;
    target.vedioList = null;
    target.liveStreamList = null;
    target.postSelectLayout = null;
    target.radioOne = null;
    target.invitationBtn = null;
    target.talkBtn = null;
    target.vedioBtn = null;
    target.liveStreamBtn = null;
    target.rewardBtn = null;
    target.searchTalkLayout = null;
    target.commentNum = null;
    target.letterNum = null;
    target.sysMsgNum = null;
    target.dynamicNum = null;
    target.integralTv = null;
    target.coinTv = null;
    target.icon = null;
    target.redIcon = null;
    target.userName = null;
    target.userlevelTv = null;
    target.signTv = null;
    target.attentionTv = null;
    target.fansTv = null;
    target.gridView = null;

    // Each listener is detached before its reference is dropped; the listener captured the
    // fragment, so leaving it on the view would keep calling the fragment's handlers.
    view2131493336.setOnClickListener(null);
    view2131493336 = null;
    view2131493380.setOnClickListener(null);
    view2131493380 = null;
    view2131493384.setOnClickListener(null);
    view2131493384 = null;
    view2131493385.setOnClickListener(null);
    view2131493385 = null;
    view2131493140.setOnClickListener(null);
    view2131493140 = null;
    view2131493389.setOnClickListener(null);
    view2131493389 = null;
    view2131493399.setOnClickListener(null);
    view2131493399 = null;
    view2131493392.setOnClickListener(null);
    view2131493392 = null;
    view2131493398.setOnClickListener(null);
    view2131493398 = null;
    view2131493405.setOnClickListener(null);
    view2131493405 = null;
    view2131493435.setOnClickListener(null);
    view2131493435 = null;
    view2131493406.setOnClickListener(null);
    view2131493406 = null;
    view2131493416.setOnClickListener(null);
    view2131493416 = null;
    view2131493358.setOnClickListener(null);
    view2131493358 = null;
    view2131493424.setOnClickListener(null);
    view2131493424 = null;
    view2131493427.setOnClickListener(null);
    view2131493427 = null;
    view2131493429.setOnClickListener(null);
    view2131493429 = null;
    view2131493431.setOnClickListener(null);
    view2131493431 = null;
    view2131493436.setOnClickListener(null);
    view2131493436 = null;
    view2131493437.setOnClickListener(null);
    view2131493437 = null;
    view2131493433.setOnClickListener(null);
    view2131493433 = null;
    view2131493438.setOnClickListener(null);
    view2131493438 = null;
    view2131493104.setOnClickListener(null);
    view2131493104 = null;

    // Cleared after all other work, so it is this write that makes any later unbind call throw.
    this.target = null;
  }
}
