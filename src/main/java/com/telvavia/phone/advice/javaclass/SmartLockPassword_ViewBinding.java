/*
 * Fills SmartLockPassword's view fields by looking up each id under a root view and casting the
 * view to the field's type, then clears them again in unbind. The one-argument constructor uses
 * the activity window's decor view as that root, so it needs setContentView to have run first.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

public class SmartLockPassword_ViewBinding implements Unbinder {
  private SmartLockPassword target;

  public SmartLockPassword_ViewBinding(SmartLockPassword target) {
    // Delegates with the decor view as the root under which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SmartLockPassword_ViewBinding(SmartLockPassword target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserEmailId = Utils.findRequiredViewAsType(source, R.id.tvUserEmailId, "field 'tvUserEmailId'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.lnPassword = Utils.findRequiredViewAsType(source, R.id.lnPassword, "field 'lnPassword'", TextInputLayout.class);
    target.edittxt_password = Utils.findRequiredViewAsType(source, R.id.edittxt_password, "field 'edittxt_password'", EditText.class);
    target.button_login = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'button_login'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.fogetpassword = Utils.findRequiredViewAsType(source, R.id.fogetpassword, "field 'fogetpassword'", RelativeLayout.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.tvDontAccount = Utils.findRequiredViewAsType(source, R.id.tvDontAccount, "field 'tvDontAccount'", TextView.class);
    target.tvCreateAccount = Utils.findRequiredViewAsType(source, R.id.tvCreateAccount, "field 'tvCreateAccount'", TextView.class);
    target.relativProgressDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressDialog, "field 'relativProgressDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SmartLockPassword target = this.target;
    // A second unbind throws. The target is cleared before the fields, so the binding keeps no
    // reference to the activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvClose = null;
    target.tvUserName = null;
    target.tvUserEmailId = null;
    target.tvErrorMessage = null;
    target.lnPassword = null;
    target.edittxt_password = null;
    target.button_login = null;
    target.tvLogin = null;
    target.fogetpassword = null;
    target.tvForgotPassword = null;
    target.tvDontAccount = null;
    target.tvCreateAccount = null;
    target.relativProgressDialog = null;
  }
}
