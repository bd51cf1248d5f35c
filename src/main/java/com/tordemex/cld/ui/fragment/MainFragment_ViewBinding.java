package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordemex.cld.R;
import com.tordemex.cld.ui.view.BadgeView;

/**
 * Binding for MainFragment: it assigns the annotated view fields on creation and clears them all
 * in unbind.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the view id is missing from the layout or has a different type. The
    // field names in the messages are used only for that error.
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.selectLayout, "field 'selectLayout'", RadioGroup.class);
    target.radioMid = Utils.findRequiredViewAsType(source, R.id.radioMid, "field 'radioMid'", ImageView.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radioOne, "field 'radioOne'", RadioButton.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radioTwo, "field 'radioTwo'", RadioButton.class);
    target.radioThree = Utils.findRequiredViewAsType(source, R.id.radioThree, "field 'radioThree'", RadioButton.class);
    target.radioFour = Utils.findRequiredViewAsType(source, R.id.radioFour, "field 'radioFour'", RadioButton.class);
    target.radioFive = Utils.findRequiredViewAsType(source, R.id.radioFive, "field 'radioFive'", RadioButton.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.itemNum, "field 'itemNum'", BadgeView.class);
    target.itemDy = Utils.findRequiredViewAsType(source, R.id.itemDy, "field 'itemDy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind is an error rather than a no-op, because target is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The references are dropped so the fragment no longer holds the views once they are
    // destroyed.
    target.selectLayout = null;
    target.radioMid = null;
    target.radioOne = null;
    target.radioTwo = null;
    target.radioThree = null;
    target.radioFour = null;
    target.radioFive = null;
    target.itemNum = null;
    target.itemDy = null;

    this.target = null;
  }
}
