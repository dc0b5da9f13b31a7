/*
 * Looks up every view the login and sign-up screen uses from one root view and stores each in a
 * field of the activity, then clears those fields on unbind. The constructor does all lookups in
 * one pass, so the activity's fields are usable as soon as this object exists. unbind may run only
 * once: a second call finds the target already cleared and throws. Through the Unbinder interface,
 * the activity can release every view without knowing their types.
 */
package com.telvavia.phone.advice.loginsignup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class LoginSignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private LoginSignUpActivity target;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window content.
   */
  public LoginSignUpActivity_ViewBinding(LoginSignUpActivity target) {
    // If the activity's layout has not been set yet, each required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same bindings can be applied to another view, as long as it
   * contains every id listed.
   */
  public LoginSignUpActivity_ViewBinding(LoginSignUpActivity target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    // Each findRequiredViewAsType searches source for the id and casts the view to the given
    // class. It throws IllegalStateException naming the quoted field if the view is missing or of
    // another type. So a layout that drops or retypes one of these views fails here, not later
    // with a null field.
    target.etvMobileNumber = Utils.findRequiredViewAsType(source, R.id.etvMobileNumber, "field 'etvMobileNumber'", AppCompatEditText.class);
    target.relMobileCountryCode = Utils.findRequiredViewAsType(source, R.id.relMobileCountryCode, "field 'relMobileCountryCode'", RelativeLayout.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.relativProgressBootamSheetDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressBootamSheetDialog, "field 'relativProgressBootamSheetDialog'", RelativeLayout.class);
    target.tvLoginWithEmail = Utils.findRequiredViewAsType(source, R.id.tvLoginWithEmail, "field 'tvLoginWithEmail'", TextView.class);
    target.tvLoginSubHeading = Utils.findRequiredViewAsType(source, R.id.tvLoginSubHeading, "field 'tvLoginSubHeading'", TextView.class);
    target.tvLoginSubHeadingone = Utils.findRequiredViewAsType(source, R.id.tvLoginSubHeadingone, "field 'tvLoginSubHeadingone'", TextView.class);
    target.relMainLogin = Utils.findRequiredViewAsType(source, R.id.relMainLogin, "field 'relMainLogin'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.btvLogin = Utils.findRequiredViewAsType(source, R.id.btvLogin, "field 'btvLogin'", RelativeLayout.class);
    target.relTextInputLMobileNumber = Utils.findRequiredViewAsType(source, R.id.relTextInputLMobileNumber, "field 'relTextInputLMobileNumber'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.relativProgress = Utils.findRequiredViewAsType(source, R.id.relativProgress, "field 'relativProgress'", RelativeLayout.class);
    target.imgvCheck = Utils.findRequiredViewAsType(source, R.id.imgvCheck, "field 'imgvCheck'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.deviderMobileNumber = Utils.findRequiredViewAsType(source, R.id.deviderMobileNumber, "field 'deviderMobileNumber'", ImageView.class);
    target.deviderPhoneCode = Utils.findRequiredViewAsType(source, R.id.deviderPhoneCode, "field 'deviderPhoneCode'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.relMain, "field 'relMain'", RelativeLayout.class);
    // et1 through et6 are six EditText views, bound one per id in order.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'et6'", EditText.class);
    target.tvVerfyOTP = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP, "field 'tvVerfyOTP'", RelativeLayout.class);
    target.progressBarOtp = Utils.findRequiredViewAsType(source, R.id.progressBarOtp, "field 'progressBarOtp'", ProgressBar.class);
    target.tvResendOTP = Utils.findRequiredViewAsType(source, R.id.tvResendOTP, "field 'tvResendOTP'", RelativeLayout.class);
    target.tvSitBack = Utils.findRequiredViewAsType(source, R.id.tvSitBack, "field 'tvSitBack'", TextView.class);
    target.tvnumber = Utils.findRequiredViewAsType(source, R.id.tvnumber, "field 'tvnumber'", TextView.class);
    target.entermanually = Utils.findRequiredViewAsType(source, R.id.entermanually, "field 'entermanually'", TextView.class);
    target.tvTermAndCondetion = Utils.findRequiredViewAsType(source, R.id.tvTermAndCondetion, "field 'tvTermAndCondetion'", TextView.class);
    target.tvor = Utils.findRequiredViewAsType(source, R.id.tvor, "field 'tvor'", TextView.class);
    target.relvResendSmsText = Utils.findRequiredViewAsType(source, R.id.relvResendSmsText, "field 'relvResendSmsText'", RelativeLayout.class);
    target.tvResendOtpTimer = Utils.findRequiredViewAsType(source, R.id.tvResendOtpTimer, "field 'tvResendOtpTimer'", TextView.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.tvResendOTP_text = Utils.findRequiredViewAsType(source, R.id.tvResendOTP_text, "field 'tvResendOTP_text'", TextView.class);
    target.tvPleaseWait = Utils.findRequiredViewAsType(source, R.id.tvPleaseWait, "field 'tvPleaseWait'", TextView.class);
    // No cast is applied here, so a view of any class with this id satisfies the lookup.
    target.bootamSheet = Utils.findRequiredView(source, R.id.bootamSheet, "field 'bootamSheet'");
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    target.coordinata = Utils.findRequiredViewAsType(source, R.id.coordinata, "field 'coordinata'", CoordinatorLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", ImageView.class);
    target.tvVerfiy = Utils.findRequiredViewAsType(source, R.id.tvVerfiy, "field 'tvVerfiy'", TextView.class);
    target.progressVerifyOPT = Utils.findRequiredViewAsType(source, R.id.progressVerifyOPT, "field 'progressVerifyOPT'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so that the null check and the clearing below act on one reference.
    LoginSignUpActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer keeps the activity reachable.
    this.target = null;

    // Each field set in the constructor is reset to null, in the same order, so the activity stops
    // holding references into the view tree.
    target.etvMobileNumber = null;
    target.relMobileCountryCode = null;
    target.tvPhoneCode_number = null;
    target.tvPhoneCode = null;
    target.relativProgressBootamSheetDialog = null;
    target.tvLoginWithEmail = null;
    target.tvLoginSubHeading = null;
    target.tvLoginSubHeadingone = null;
    target.relMainLogin = null;
    target.tvErrorMessage = null;
    target.btvLogin = null;
    target.relTextInputLMobileNumber = null;
    target.tvLogin = null;
    target.imgvClose = null;
    target.relativProgress = null;
    target.imgvCheck = null;
    target.progressBar = null;
    target.progressBar1 = null;
    target.deviderMobileNumber = null;
    target.deviderPhoneCode = null;
    target.relMain = null;
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.tvVerfyOTP = null;
    target.progressBarOtp = null;
    target.tvResendOTP = null;
    target.tvSitBack = null;
    target.tvnumber = null;
    target.entermanually = null;
    target.tvTermAndCondetion = null;
    target.tvor = null;
    target.relvResendSmsText = null;
    target.tvResendOtpTimer = null;
    target.tvResend = null;
    target.tvResendOTP_text = null;
    target.tvPleaseWait = null;
    target.bootamSheet = null;
    target.submit_btn = null;
    target.coordinata = null;
    target.tvSkip = null;
    target.tvVerfiy = null;
    target.progressVerifyOPT = null;
  }
}
