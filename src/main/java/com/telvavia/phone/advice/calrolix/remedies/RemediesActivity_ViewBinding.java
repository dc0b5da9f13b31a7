/*
 * Binds RemediesActivity's view fields by id in the ButterKnife style and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the other
 * searches any given root. Every lookup throws if its view is missing or has another type. unbind
 * may be called only once.
 */
package com.telvavia.phone.advice.calrolix.remedies;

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

public class RemediesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private RemediesActivity target;

  /**
   * Uses the decor view, so the activity's content view must already be set when this runs.
   */
  public RemediesActivity_ViewBinding(RemediesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemediesActivity_ViewBinding(RemediesActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the exception message if the id is absent or of another
    // type; each line below works the same way.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.rel_remedy = Utils.findRequiredViewAsType(source, R.id.rel_remedy, "field 'rel_remedy'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
  }

  @Override
  public void unbind() {
    RemediesActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.mHeaderTextView = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.rel_remedy = null;
    target.imgBackPress = null;
  }
}
