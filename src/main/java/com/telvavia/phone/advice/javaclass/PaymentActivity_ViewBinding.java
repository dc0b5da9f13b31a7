/*
 * ButterKnife binding for PaymentActivity: it finds the balance and rupee text views, the toolbar
 * and its title in a root view and stores them in the activity's fields, and unbind sets those
 * fields back to null.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Defaults the root to the window's decor view, which exists only once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tvCurrentBalance, "field 'tvCurrentBalance'", TextView.class);
    target.tvInrRupees = Utils.findRequiredViewAsType(source, R.id.tvInrRupees, "field 'tvInrRupees'", TextView.class);
    // The toolbar field is filled from the layout id tool_bar, so the field name and the id
    // differ.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A binding can be cleared once; calling unbind again throws here because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentBalance = null;
    target.tvInrRupees = null;
    target.toolBar = null;
    target.toolbar_title = null;
  }
}
