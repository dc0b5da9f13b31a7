/*
 * Binds the views of a SingUpWithCredantiols screen into its fields and later clears them. The
 * constructor looks up each id in a root view, casts it to the expected widget class and stores it
 * on the target; unbind drops the target and nulls the same fields. Unbind works only once after
 * construction, and a second call throws.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

public class SingUpWithCredantiols_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; whether it is null is the only record of whether
   * the bindings are live.
   */
  private SingUpWithCredantiols target;

  /**
   * Uses the target's window decor view as the root, so the target's layout must already be set in
   * its window.
   */
  public SingUpWithCredantiols_ViewBinding(SingUpWithCredantiols target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils throws on the first absent id or mismatched class, leaving the fields after it
   * unassigned.
   */
  public SingUpWithCredantiols_ViewBinding(SingUpWithCredantiols target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserEmailId = Utils.findRequiredViewAsType(source, R.id.tvUserEmailId, "field 'tvUserEmailId'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.tvPhoneCodem = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodem, "field 'tvPhoneCodem'", RelativeLayout.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    // Cast to TextInputLayout, while the next field is bound as an AppCompatEditText; both ids
    // must exist in the layout.
    target.edittxt_signup_mobile = Utils.findRequiredViewAsType(source, R.id.edittxt_signup_mobile, "field 'edittxt_signup_mobile'", TextInputLayout.class);
    target.edittxt_signup_mobile_acc = Utils.findRequiredViewAsType(source, R.id.edittxt_signup_mobile_acc, "field 'edittxt_signup_mobile_acc'", AppCompatEditText.class);
    // Also a TextInputLayout, bound separately from the password edit text on the next line.
    target.ln_acc = Utils.findRequiredViewAsType(source, R.id.ln_acc, "field 'ln_acc'", TextInputLayout.class);
    target.edittxt_password_acc = Utils.findRequiredViewAsType(source, R.id.edittxt_password_acc, "field 'edittxt_password_acc'", AppCompatEditText.class);
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", RelativeLayout.class);
    target.tvSignup = Utils.findRequiredViewAsType(source, R.id.tvSignup, "field 'tvSignup'", TextView.class);
    target.tvDontAccount = Utils.findRequiredViewAsType(source, R.id.tvDontAccount, "field 'tvDontAccount'", TextView.class);
    target.text_login_sign = Utils.findRequiredViewAsType(source, R.id.text_login_sign, "field 'text_login_sign'", TextView.class);
    target.tvPleaseFillDetail = Utils.findRequiredViewAsType(source, R.id.tvPleaseFillDetail, "field 'tvPleaseFillDetail'", TextView.class);
    target.relativProgressDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressDialog, "field 'relativProgressDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Keeps a local handle so the fields can still be cleared after this.target is nulled.
    SingUpWithCredantiols target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field in binding order; a field added to the constructor needs a matching
    // line here.
    target.tvUserName = null;
    target.tvUserEmailId = null;
    target.imgvClose = null;
    target.tvErrorMessage = null;
    target.tvPhoneCodem = null;
    target.tvPhoneCode = null;
    target.tvPhoneCode_number = null;
    target.edittxt_signup_mobile = null;
    target.edittxt_signup_mobile_acc = null;
    target.ln_acc = null;
    target.edittxt_password_acc = null;
    target.btn_signup = null;
    target.tvSignup = null;
    target.tvDontAccount = null;
    target.text_login_sign = null;
    target.tvPleaseFillDetail = null;
    target.relativProgressDialog = null;
  }
}
