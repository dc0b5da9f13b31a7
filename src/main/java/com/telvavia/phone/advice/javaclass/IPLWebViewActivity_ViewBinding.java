/*
 * Fills IPLWebViewActivity's web view field and no-connection label field from its layout; no
 * click handlers are attached, so unbind only clears the two fields.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class IPLWebViewActivity_ViewBinding implements Unbinder {
  private IPLWebViewActivity target;

  public IPLWebViewActivity_ViewBinding(IPLWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IPLWebViewActivity_ViewBinding(IPLWebViewActivity target, View source) {
    this.target = target;

    // The field Web_View is found under the id webview, and if the lookup fails the quoted text
    // names the field.
    target.Web_View = Utils.findRequiredViewAsType(source, R.id.webview, "field 'Web_View'", WebView.class);
    target.tvNoInterNetConnection = Utils.findRequiredViewAsType(source, R.id.tvNoInterNetConnection, "field 'tvNoInterNetConnection'", TextView.class);
  }

  @Override
  public void unbind() {
    IPLWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Web_View = null;
    target.tvNoInterNetConnection = null;
  }
}
