/*
 * Connects MineMoreFragment to its inflated layout. The constructor finds four required views,
 * stores the label in the fragment's blacklistTv field and puts a debouncing click listener on
 * each view that calls the matching fragment method. It keeps each clicked view so that unbind can
 * remove the listeners, clear the fragment field and drop the target, after which a second unbind
 * throws.
 */
package com.tordemex.cld.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordemex.cld.R;

public class MineMoreFragment_ViewBinding<T extends MineMoreFragment> implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View blacklistTvView;

  private View btnBackView;

  private View personTvView;

  private View informTvView;

  @UiThread
  public MineMoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description string names the field and method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.blacklistTv, "field 'blacklistTv' and method 'blacklistTv'");
    target.blacklistTv = Utils.castView(view, R.id.blacklistTv, "field 'blacklistTv'", TextView.class);
    blacklistTvView = view;
    // DebouncingOnClickListener drops further clicks on bound views until the current one has been
    // handled, so a quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.blacklistTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBackBtn'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBackBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personTv, "method 'personTv'");
    personTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personTv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.informTv, "method 'informTv'");
    informTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.informTv(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.blacklistTv = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    blacklistTvView.setOnClickListener(null);
    blacklistTvView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    personTvView.setOnClickListener(null);
    personTvView = null;
    informTvView.setOnClickListener(null);
    informTvView = null;

    this.target = null;
  }
}
