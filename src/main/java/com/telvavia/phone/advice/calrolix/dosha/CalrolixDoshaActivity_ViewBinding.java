/*
 * Binds eight views from a CalrolixDoshaActivity's layout to that activity's fields, and later
 * clears them. The constructor finds each view by id under a source view, which defaults to the
 * window's decor view. It casts each view to the field's type. unbind then nulls the same fields,
 * and it may run only once.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

public class CalrolixDoshaActivity_ViewBinding implements Unbinder {
  private CalrolixDoshaActivity target;

  @UiThread
  public CalrolixDoshaActivity_ViewBinding(CalrolixDoshaActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated, or each
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalrolixDoshaActivity_ViewBinding(CalrolixDoshaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.rel_dosh = Utils.findRequiredViewAsType(source, R.id.rel_dosh, "field 'rel_dosh'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalrolixDoshaActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the eight fields the constructor assigned.
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar = null;
    target.mHeaderTextView = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.rel_dosh = null;
    target.imgBackPress = null;
  }
}
