/*
 * Binds VimshotraDashaActivity's view fields by looking up each view by id and casting it to the
 * field's type, then sets them all back to null in unbind. The one-argument constructor searches
 * from the window's decor view, so it must run after the activity has set its content view. A
 * missing id or a view of the wrong type makes the lookup fail with an exception whose message
 * names the field.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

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

public class VimshotraDashaActivity_ViewBinding implements Unbinder {
  private VimshotraDashaActivity target;

  public VimshotraDashaActivity_ViewBinding(VimshotraDashaActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public VimshotraDashaActivity_ViewBinding(VimshotraDashaActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.rel_vimshottari = Utils.findRequiredViewAsType(source, R.id.rel_vimshottari, "field 'rel_vimshottari'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    target.tv_housereportsunnamedetails = Utils.findRequiredViewAsType(source, R.id.tv_housereportsunnamedetails, "field 'tv_housereportsunnamedetails'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing the views lets a second
    // unbind fail with the exception instead of running again.
    VimshotraDashaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field means the activity no longer holds these views after unbind.
    target.tabLayout = null;
    target.viewPager = null;
    target.mHeaderTextView = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.rel_vimshottari = null;
    target.imgBackPress = null;
    target.tv_housereportsunnamedetails = null;
  }
}
