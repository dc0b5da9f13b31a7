/*
 * Looks up the views of a Thank_You screen by resource id and stores them in that screen's fields,
 * then clears them again. The constructor does all lookups at once, against either the window's
 * decor view or a given root. unbind nulls the same fields and can succeed only once per binding.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class Thank_You_ViewBinding implements Unbinder {
  /**
   * The bound screen; unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private Thank_You target;

  public Thank_You_ViewBinding(Thank_You target) {
    // The decor view covers the whole window, so the screen's content view must already be set
    // before this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Thank_You_ViewBinding(Thank_You target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class; the quoted field name only labels that error.
    target.tv_counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'tv_counter'", TextView.class);
    target.backto_main = Utils.findRequiredViewAsType(source, R.id.backto_main, "field 'backto_main'", Button.class);
    target.txvFreeOneMinute = Utils.findRequiredViewAsType(source, R.id.txvFreeOneMinute, "field 'txvFreeOneMinute'", TextView.class);
    target.tvThankYou = Utils.findRequiredViewAsType(source, R.id.tvThankYou, "field 'tvThankYou'", TextView.class);
    target.tvGetCall = Utils.findRequiredViewAsType(source, R.id.tvGetCall, "field 'tvGetCall'", TextView.class);
    target.txtview = Utils.findRequiredViewAsType(source, R.id.txtview, "field 'txtview'", TextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tvEmailId, "field 'tvEmailId'", TextView.class);
    target.tvWithin = Utils.findRequiredViewAsType(source, R.id.tvWithin, "field 'tvWithin'", TextView.class);
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.txvFree = Utils.findRequiredViewAsType(source, R.id.txvFree, "field 'txvFree'", TextView.class);
  }

  @Override
  public void unbind() {
    Thank_You target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_counter = null;
    target.backto_main = null;
    target.txvFreeOneMinute = null;
    target.tvThankYou = null;
    target.tvGetCall = null;
    target.txtview = null;
    target.tvEmailId = null;
    target.tvWithin = null;
    target.tool_bar = null;
    target.toolbar_title = null;
    target.txvFree = null;
  }
}
