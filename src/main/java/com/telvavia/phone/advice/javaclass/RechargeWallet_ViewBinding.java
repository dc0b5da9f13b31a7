/*
 * ButterKnife binding for RechargeWallet: it finds the web view and the no-connection text in a
 * root view and stores them in the activity's fields, and unbind sets them back to null.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class RechargeWallet_ViewBinding implements Unbinder {
  private RechargeWallet target;

  @UiThread
  public RechargeWallet_ViewBinding(RechargeWallet target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeWallet_ViewBinding(RechargeWallet target, View source) {
    this.target = target;

    // Fails with an exception naming Web_View if the webview id is missing or is not a WebView.
    target.Web_View = Utils.findRequiredViewAsType(source, R.id.webview, "field 'Web_View'", WebView.class);
    target.tvNoInterNetConnection = Utils.findRequiredViewAsType(source, R.id.tvNoInterNetConnection, "field 'tvNoInterNetConnection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeWallet target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Web_View = null;
    target.tvNoInterNetConnection = null;
  }
}
