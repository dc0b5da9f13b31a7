/*
 * Binds the sign-up form's views into a SignUpScreen's fields, and releases them again. The
 * constructor resolves each required id within a root view and casts it to its widget type: edit
 * texts, TextInputLayouts, text and image views, and relative layouts. It then assigns each one to
 * the target, and unbind clears the stored target and nulls those fields. Construction must come
 * first, and unbind succeeds only once per binding.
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

public class SignUpScreen_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind and is null afterwards, which is how a repeated unbind is
   * detected.
   */
  private SignUpScreen target;

  /**
   * Searches the target's window decor view, so this must follow the target placing its layout in
   * its window.
   */
  public SignUpScreen_ViewBinding(SignUpScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong class makes Utils throw at that line with the quoted field
   * text, so later fields stay unassigned.
   */
  public SignUpScreen_ViewBinding(SignUpScreen target, View source) {
    this.target = target;

    // The edit fields are cast to AppCompatEditText; the layout's views with these ids must be of
    // that class or a subclass for the cast to pass.
    target.etvFirstname = Utils.findRequiredViewAsType(source, R.id.etvFirstname, "field 'etvFirstname'", AppCompatEditText.class);
    target.etvLastName = Utils.findRequiredViewAsType(source, R.id.etvLastName, "field 'etvLastName'", AppCompatEditText.class);
    target.etvMobileNumber = Utils.findRequiredViewAsType(source, R.id.etvMobileNumber, "field 'etvMobileNumber'", AppCompatEditText.class);
    target.etvEmailId = Utils.findRequiredViewAsType(source, R.id.etvEmailId, "field 'etvEmailId'", AppCompatEditText.class);
    target.edittxt_signup_referral = Utils.findRequiredViewAsType(source, R.id.edittxt_signup_referral, "field 'edittxt_signup_referral'", AppCompatEditText.class);
    target.etvPassword = Utils.findRequiredViewAsType(source, R.id.etvPassword, "field 'etvPassword'", AppCompatEditText.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    // The TextInputLayout fields are looked up by their own ids, separately from the edit text
    // fields above.
    target.textInputLfirstname = Utils.findRequiredViewAsType(source, R.id.textInputLfirstname, "field 'textInputLfirstname'", TextInputLayout.class);
    // Cast to ImageView, so the view with this id must be an ImageView and the target field must
    // accept one.
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.textInputLLastname = Utils.findRequiredViewAsType(source, R.id.textInputLLastname, "field 'textInputLLastname'", TextInputLayout.class);
    target.textInputLMobileNumber = Utils.findRequiredViewAsType(source, R.id.textInputLMobileNumber, "field 'textInputLMobileNumber'", TextInputLayout.class);
    target.textInputLEmailId = Utils.findRequiredViewAsType(source, R.id.textInputLEmailId, "field 'textInputLEmailId'", TextInputLayout.class);
    target.textInputLPassword = Utils.findRequiredViewAsType(source, R.id.textInputLPassword, "field 'textInputLPassword'", TextInputLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.text_login_sign = Utils.findRequiredViewAsType(source, R.id.text_login_sign, "field 'text_login_sign'", TextView.class);
    target.imgvFacebook = Utils.findRequiredViewAsType(source, R.id.imgvFacebook, "field 'imgvFacebook'", ImageView.class);
    target.imgvGmail = Utils.findRequiredViewAsType(source, R.id.imgvGmail, "field 'imgvGmail'", ImageView.class);
    target.imgvSignUp = Utils.findRequiredViewAsType(source, R.id.imgvSignUp, "field 'imgvSignUp'", ImageView.class);
    target.relMainHead_acc = Utils.findRequiredViewAsType(source, R.id.relMainHead_acc, "field 'relMainHead_acc'", RelativeLayout.class);
    target.relativProgressDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressDialog, "field 'relativProgressDialog'", RelativeLayout.class);
    target.tvTermAndCondetion = Utils.findRequiredViewAsType(source, R.id.tvTermAndCondetion, "field 'tvTermAndCondetion'", TextView.class);
    target.pandit_tv_one_acc = Utils.findRequiredViewAsType(source, R.id.pandit_tv_one_acc, "field 'pandit_tv_one_acc'", TextView.class);
    target.imgvClose_acc = Utils.findRequiredViewAsType(source, R.id.imgvClose_acc, "field 'imgvClose_acc'", ImageView.class);
    // Cast to RelativeLayout; the view with this id must be one, or the lookup throws.
    target.tvPhoneCodem = Utils.findRequiredViewAsType(source, R.id.tvPhoneCodem, "field 'tvPhoneCodem'", RelativeLayout.class);
    target.tvDontAccount = Utils.findRequiredViewAsType(source, R.id.tvDontAccount, "field 'tvDontAccount'", TextView.class);
    target.btn_signup = Utils.findRequiredViewAsType(source, R.id.btn_signup, "field 'btn_signup'", RelativeLayout.class);
    target.tvsignup = Utils.findRequiredViewAsType(source, R.id.tvsignup, "field 'tvsignup'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the views reachable after this.target is cleared on the next lines.
    SignUpScreen target = this.target;
    // Guards against a double unbind by throwing rather than ignoring the call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound, so the target holds no view references
    // afterwards.
    target.etvFirstname = null;
    target.etvLastName = null;
    target.etvMobileNumber = null;
    target.etvEmailId = null;
    target.edittxt_signup_referral = null;
    target.etvPassword = null;
    target.tvPhoneCode_number = null;
    target.textInputLfirstname = null;
    target.tvPhoneCode = null;
    target.textInputLLastname = null;
    target.textInputLMobileNumber = null;
    target.textInputLEmailId = null;
    target.textInputLPassword = null;
    target.tvErrorMessage = null;
    target.text_login_sign = null;
    target.imgvFacebook = null;
    target.imgvGmail = null;
    target.imgvSignUp = null;
    target.relMainHead_acc = null;
    target.relativProgressDialog = null;
    target.tvTermAndCondetion = null;
    target.pandit_tv_one_acc = null;
    target.imgvClose_acc = null;
    target.tvPhoneCodem = null;
    target.tvDontAccount = null;
    target.btn_signup = null;
    // Last bound field; keep this list in step with the constructor when views are added or
    // removed.
    target.tvsignup = null;
  }
}
