/*
 * Looks up the views of a UserAndPartnerDetailActivity by resource id, assigns them to its fields,
 * and clears them on unbind. The one-argument constructor searches the activity's whole window,
 * and the two-argument one searches a given root. Each lookup is required, so a missing or wrongly
 * typed view stops construction.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

public class UserAndPartnerDetailActivity_ViewBinding implements Unbinder {
  private UserAndPartnerDetailActivity target;

  public UserAndPartnerDetailActivity_ViewBinding(UserAndPartnerDetailActivity target) {
    // Searching the decor view needs setContentView to have run first; otherwise none of the ids
    // below can be found.
    this(target, target.getWindow().getDecorView());
  }

  public UserAndPartnerDetailActivity_ViewBinding(UserAndPartnerDetailActivity target,
      View source) {
    this.target = target;

    target.relVerfyOTP = Utils.findRequiredViewAsType(source, R.id.relVerfyOTP, "field 'relVerfyOTP'", RelativeLayout.class);
    target.add_partner_checkbox = Utils.findRequiredViewAsType(source, R.id.add_partner_checkbox, "field 'add_partner_checkbox'", CheckBox.class);
    target.bottom_linear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottom_linear'", LinearLayout.class);
    // Here the field and id names differ: tabLayout reads R.id.tabs and viewPager reads
    // R.id.viewpager. Renaming the layout ids means changing these lines, not the fields.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.add_partner_text = Utils.findRequiredViewAsType(source, R.id.add_partner_text, "field 'add_partner_text'", TextView.class);
  }

  @Override
  public void unbind() {
    UserAndPartnerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind single-use, so a second call throws above
    // rather than running twice.
    this.target = null;

    target.relVerfyOTP = null;
    target.add_partner_checkbox = null;
    target.bottom_linear = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.toolbar_title = null;
    target.toolbar = null;
    target.add_partner_text = null;
  }
}
