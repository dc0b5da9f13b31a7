/*
 * Binds eight views of LifeReportActivity to its fields and clears them again. Each lookup uses
 * ButterKnife's findRequiredViewAsType, which throws, naming the field, if the id is missing or
 * the view has another type. The one-argument constructor searches the activity window's decor
 * view.
 */
package com.telvavia.phone.advice.calrolix.lifereport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

public class LifeReportActivity_ViewBinding implements Unbinder {
  private LifeReportActivity target;

  public LifeReportActivity_ViewBinding(LifeReportActivity target) {
    // Searches the whole window's view tree, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public LifeReportActivity_ViewBinding(LifeReportActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.rel_lifereport = Utils.findRequiredViewAsType(source, R.id.rel_lifereport, "field 'rel_lifereport'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
  }

  @Override
  public void unbind() {
    LifeReportActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mHeaderTextView = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.rel_lifereport = null;
    target.imgBackPress = null;
  }
}
