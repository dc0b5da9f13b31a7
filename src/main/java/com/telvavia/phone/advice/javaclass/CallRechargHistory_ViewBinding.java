/*
 * Wires the views of a CallRechargHistory screen into that activity's fields and later clears
 * them. The constructor looks up each view by id inside a source view and assigns it to the
 * matching field on the target. unbind first drops the reference to the target, then sets every
 * bound field back to null. The fields are valid only between construction and the single allowed
 * unbind call.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

public class CallRechargHistory_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value afterwards marks the binding as already
   * released.
   */
  private CallRechargHistory target;

  @UiThread
  public CallRechargHistory_ViewBinding(CallRechargHistory target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallRechargHistory_ViewBinding(CallRechargHistory target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing from
    // source or the view is of another type, so the layout must contain all ten ids. Field names
    // need not match ids: toolbar comes from tool_bar, viewPager from htab_viewpager and tabLayout
    // from tabanim_tabs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.text_two = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'text_two'", TextView.class);
    target.text_one = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'text_one'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.htab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabanim_tabs, "field 'tabLayout'", TabLayout.class);
    target.tvInrRupees = Utils.findRequiredViewAsType(source, R.id.tvInrRupees, "field 'tvInrRupees'", TextView.class);
    target.tvUsDollar = Utils.findRequiredViewAsType(source, R.id.tvUsDollar, "field 'tvUsDollar'", TextView.class);
    // Looked up without a type, so any kind of view carrying this id is accepted.
    target.deviderUserCurrency = Utils.findRequiredView(source, R.id.deviderUserCurrency, "field 'deviderUserCurrency'");
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallRechargHistory target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.text_two = null;
    target.text_one = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.tvInrRupees = null;
    target.tvUsDollar = null;
    target.deviderUserCurrency = null;
    target.toolbar_title = null;
    target.tvCurrentBalance = null;
  }
}
