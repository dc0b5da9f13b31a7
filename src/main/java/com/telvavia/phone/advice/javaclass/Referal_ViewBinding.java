/*
 * Binds the referral activity's view fields by looking up each id in a source view and casting it
 * to the field's type. The one-argument constructor uses the activity window's decor view as the
 * source. unbind may run only once: it drops the target and sets every bound field back to null.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class Referal_ViewBinding implements Unbinder {
  private Referal target;

  /**
   * Uses the decor view so that lookups search the activity's whole view tree.
   */
  @UiThread
  public Referal_ViewBinding(Referal target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Referal_ViewBinding(Referal target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view has the wrong type, so the layout must contain every id listed here.
    target.referaltext = Utils.findRequiredViewAsType(source, R.id.referaltext, "field 'referaltext'", TextView.class);
    target.referralcode = Utils.findRequiredViewAsType(source, R.id.referralcode, "field 'referralcode'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.button_refer = Utils.findRequiredViewAsType(source, R.id.button_refer, "field 'button_refer'", TextView.class);
    target.tvDontKeepSec = Utils.findRequiredViewAsType(source, R.id.tvDontKeepSec, "field 'tvDontKeepSec'", TextView.class);
    target.tvLearMore = Utils.findRequiredViewAsType(source, R.id.tvLearMore, "field 'tvLearMore'", TextView.class);
    target.tvItesTooSimple = Utils.findRequiredViewAsType(source, R.id.tvItesTooSimple, "field 'tvItesTooSimple'", TextView.class);
    target.tvYouInvite = Utils.findRequiredViewAsType(source, R.id.tvYouInvite, "field 'tvYouInvite'", TextView.class);
    target.learn_moreclick = Utils.findRequiredViewAsType(source, R.id.learn_moreclick, "field 'learn_moreclick'", LinearLayout.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Referal target = this.target;
    // A second unbind call fails here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be released while the activity object still exists.
    target.referaltext = null;
    target.referralcode = null;
    target.toolBar = null;
    target.button_refer = null;
    target.tvDontKeepSec = null;
    target.tvLearMore = null;
    target.tvItesTooSimple = null;
    target.tvYouInvite = null;
    target.learn_moreclick = null;
    target.toolbar_title = null;
  }
}
