/*
 * Looks up the login screen's inputs, their text-input layouts, the progress and error views and
 * the surrounding layouts and labels, and stores each one in a LoginScreen field. No listeners are
 * attached here, so unbind only sets those fields back to null and drops its reference to the
 * target. Binding depends on the layout holding every listed id with a matching view type; a
 * missing or mismatched one throws while binding.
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

public class LoginScreen_ViewBinding implements Unbinder {
  private LoginScreen target;

  /**
   * Resolves views from the window's decor view, so LoginScreen must have set its content view
   * before this runs or the lookups fail.
   */
  public LoginScreen_ViewBinding(LoginScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginScreen_ViewBinding(LoginScreen target, View source) {
    this.target = target;

    target.edittxt_email = Utils.findRequiredViewAsType(source, R.id.edittxt_email, "field 'edittxt_email'", EditText.class);
    target.edittxt_password = Utils.findRequiredViewAsType(source, R.id.edittxt_password, "field 'edittxt_password'", EditText.class);
    target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
    target.textInputPassword = Utils.findRequiredViewAsType(source, R.id.textInputPassword, "field 'textInputPassword'", TextInputLayout.class);
    target.relativProgressDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressDialog, "field 'relativProgressDialog'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // crdvMain is typed as RelativeLayout, so the view under that id must be a RelativeLayout or a
    // subclass of it; otherwise the cast check in the lookup throws.
    target.crdvMain = Utils.findRequiredViewAsType(source, R.id.crdvMain, "field 'crdvMain'", RelativeLayout.class);
    target.relMainLogin = Utils.findRequiredViewAsType(source, R.id.relMainLogin, "field 'relMainLogin'", RelativeLayout.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.fogetpassword = Utils.findRequiredViewAsType(source, R.id.fogetpassword, "field 'fogetpassword'", RelativeLayout.class);
    target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tvForgotPassword, "field 'tvForgotPassword'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.lineCreateAccount = Utils.findRequiredViewAsType(source, R.id.lineCreateAccount, "field 'lineCreateAccount'", RelativeLayout.class);
    target.tvHeadingLogin = Utils.findRequiredViewAsType(source, R.id.tvHeadingLogin, "field 'tvHeadingLogin'", TextView.class);
    target.tvLoginSubHeading = Utils.findRequiredViewAsType(source, R.id.tvLoginSubHeading, "field 'tvLoginSubHeading'", TextView.class);
    target.btvLogin = Utils.findRequiredViewAsType(source, R.id.btvLogin, "field 'btvLogin'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind fails at once with the "already
    // cleared" error.
    LoginScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any LoginScreen code that touches these fields gets null, so such code must not
    // run after unbind.
    target.edittxt_email = null;
    target.edittxt_password = null;
    target.textInputEmail = null;
    target.textInputPassword = null;
    target.relativProgressDialog = null;
    target.tvErrorMessage = null;
    target.crdvMain = null;
    target.relMainLogin = null;
    target.imgvClose = null;
    target.fogetpassword = null;
    target.tvForgotPassword = null;
    target.tvSignUp = null;
    target.lineCreateAccount = null;
    target.tvHeadingLogin = null;
    target.tvLoginSubHeading = null;
    target.btvLogin = null;
    target.tvLogin = null;
  }
}
