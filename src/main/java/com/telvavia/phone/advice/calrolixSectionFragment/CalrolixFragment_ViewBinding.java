/*
 * Generated ButterKnife binding: the constructor fills the target's fields from source, and
 * findRequiredViewAsType fails when an id is missing or has another type. unbind nulls those
 * fields and the target reference, so a second unbind throws IllegalStateException.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

/**
 * Binds CalrolixFragment's three views by id and releases them again on unbind.
 */
public class CalrolixFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means already unbound.
   */
  private CalrolixFragment target;

  @UiThread
  public CalrolixFragment_ViewBinding(CalrolixFragment target, View source) {
    this.target = target;

    target.recylvCalrolixList = Utils.findRequiredViewAsType(source, R.id.recylvCalrolixList, "field 'recylvCalrolixList'", RecyclerView.class);
    target.relCalrolixListButton = Utils.findRequiredViewAsType(source, R.id.relCalrolixListButton, "field 'relCalrolixListButton'", RelativeLayout.class);
    target.tvAddNewCalrolixProfile = Utils.findRequiredViewAsType(source, R.id.tvAddNewCalrolixProfile, "field 'tvAddNewCalrolixProfile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalrolixFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylvCalrolixList = null;
    target.relCalrolixListButton = null;
    target.tvAddNewCalrolixProfile = null;
  }
}
