/*
 * Finds the pager and indicator in an activity's view tree and stores them in its fields, then
 * clears those fields on unbind.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

import me.relex.circleindicator.CircleIndicator;

public class OnBoard_Information_ViewBinding implements Unbinder {
  private OnBoard_Information target;

  public OnBoard_Information_ViewBinding(OnBoard_Information target) {
    // With no view given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public OnBoard_Information_ViewBinding(OnBoard_Information target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // message names the field.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  public void unbind() {
    OnBoard_Information target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.indicator = null;
  }
}
