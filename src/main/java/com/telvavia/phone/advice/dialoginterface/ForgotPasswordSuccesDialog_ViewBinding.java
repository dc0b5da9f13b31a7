/*
 * Binds the three views of ForgotPasswordSuccesDialog (a close image and two text views) into the
 * dialog's fields by resource id, and clears them again on unbind. The one-argument constructor
 * searches the dialog's decor view, so the dialog's content view must already be set. A view that
 * is missing or of the wrong type makes the lookup throw an exception that names the field.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class ForgotPasswordSuccesDialog_ViewBinding implements Unbinder {
  private ForgotPasswordSuccesDialog target;

  public ForgotPasswordSuccesDialog_ViewBinding(ForgotPasswordSuccesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordSuccesDialog_ViewBinding(ForgotPasswordSuccesDialog target, View source) {
    this.target = target;

    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.tvCheckEmail = Utils.findRequiredViewAsType(source, R.id.tvCheckEmail, "field 'tvCheckEmail'", TextView.class);
    target.tvSuccessMassage = Utils.findRequiredViewAsType(source, R.id.tvSuccessMassage, "field 'tvSuccessMassage'", TextView.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordSuccesDialog target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvClose = null;
    target.tvCheckEmail = null;
    target.tvSuccessMassage = null;
  }
}
