/*
 * Connects the view fields of NewLoginScreen to the views of its layout, and later releases them.
 * The constructor finds every view by its resource id beneath a root view and stores it directly
 * in the matching field of the screen; the library helper checks that each view exists and has the
 * declared class. unbind() sets those same fields back to null. The two share only the stored
 * target reference, which is set on construction and cleared by the first unbind, so binding must
 * follow layout inflation and unbinding can happen just once.
 */
package com.telvavia.phone.advice.javaclass;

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

public class NewLoginScreen_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled in; it is non-null from construction until unbind(), and
   * null afterwards, which is how unbind() detects a second call.
   */
  private NewLoginScreen target;

  /**
   * Uses the window's decor view as the search root, so the screen's content view must already be
   * set; called before that, the first lookup finds no view and the helper throws an
   * IllegalStateException.
   */
  public NewLoginScreen_ViewBinding(NewLoginScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the views can be looked up under any view that contains the whole
   * layout; each lookup below writes directly into a field of the target, so those fields cannot
   * be private.
   */
  public NewLoginScreen_ViewBinding(NewLoginScreen target, View source) {
    this.target = target;

    // Each helper call finds the view with the given id under source and casts it to the given
    // class; a missing id or a view of another class throws IllegalStateException, and the quoted
    // field name is what that error message reports. Lookups run in this order, so a failure
    // leaves the earlier fields already assigned.
    target.etvMobileNumber = Utils.findRequiredViewAsType(source, R.id.etvMobileNumber, "field 'etvMobileNumber'", AppCompatEditText.class);
    target.relMobileCountryCode = Utils.findRequiredViewAsType(source, R.id.relMobileCountryCode, "field 'relMobileCountryCode'", RelativeLayout.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.relativProgressBootamSheetDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressBootamSheetDialog, "field 'relativProgressBootamSheetDialog'", RelativeLayout.class);
    target.tvLoginWithEmail = Utils.findRequiredViewAsType(source, R.id.tvLoginWithEmail, "field 'tvLoginWithEmail'", TextView.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.tvHeadingLogin = Utils.findRequiredViewAsType(source, R.id.tvHeadingLogin, "field 'tvHeadingLogin'", TextView.class);
    target.tvLoginSubHeading = Utils.findRequiredViewAsType(source, R.id.tvLoginSubHeading, "field 'tvLoginSubHeading'", TextView.class);
    target.relMainLogin = Utils.findRequiredViewAsType(source, R.id.relMainLogin, "field 'relMainLogin'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // The declared class must match the layout element, not the name: btvLogin, like tvVerfyOTP
    // and tvResendOTP below, is bound as a RelativeLayout, so changing that element's type in the
    // layout means changing the class here too.
    target.btvLogin = Utils.findRequiredViewAsType(source, R.id.btvLogin, "field 'btvLogin'", RelativeLayout.class);
    target.relTextInputLMobileNumber = Utils.findRequiredViewAsType(source, R.id.relTextInputLMobileNumber, "field 'relTextInputLMobileNumber'", RelativeLayout.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.RelMainImage = Utils.findRequiredViewAsType(source, R.id.RelMainImage, "field 'RelMainImage'", RelativeLayout.class);
    target.relativProgress = Utils.findRequiredViewAsType(source, R.id.relativProgress, "field 'relativProgress'", RelativeLayout.class);
    target.imgvCheck = Utils.findRequiredViewAsType(source, R.id.imgvCheck, "field 'imgvCheck'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.deviderMobileNumber = Utils.findRequiredViewAsType(source, R.id.deviderMobileNumber, "field 'deviderMobileNumber'", ImageView.class);
    target.deviderPhoneCode = Utils.findRequiredViewAsType(source, R.id.deviderPhoneCode, "field 'deviderPhoneCode'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.relMain, "field 'relMain'", RelativeLayout.class);
    // The six fields et1 to et6 each take their own id; removing any one of them from the layout
    // makes construction fail at that line.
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
    target.relvResendSmsText = Utils.findRequiredViewAsType(source, R.id.relvResendSmsText, "field 'relvResendSmsText'", RelativeLayout.class);
    target.tvResendOtpTimer = Utils.findRequiredViewAsType(source, R.id.tvResendOtpTimer, "field 'tvResendOtpTimer'", TextView.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.tvResendOTP_text = Utils.findRequiredViewAsType(source, R.id.tvResendOTP_text, "field 'tvResendOTP_text'", TextView.class);
    target.tvPleaseWait = Utils.findRequiredViewAsType(source, R.id.tvPleaseWait, "field 'tvPleaseWait'", TextView.class);
    // This lookup only checks that the view exists and returns it as a plain View with no cast, so
    // bootamSheet can be any view type in the layout.
    target.bootamSheet = Utils.findRequiredView(source, R.id.bootamSheet, "field 'bootamSheet'");
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    target.coordinata = Utils.findRequiredViewAsType(source, R.id.coordinata, "field 'coordinata'", CoordinatorLayout.class);
    // tvSkip is an ImageView on this screen, while the sign-up screen binds a view of the same
    // name as a TextView; the class here must follow this layout's element.
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", ImageView.class);
    target.tvVerfiy = Utils.findRequiredViewAsType(source, R.id.tvVerfiy, "field 'tvVerfiy'", TextView.class);
    target.progressVerifyOPT = Utils.findRequiredViewAsType(source, R.id.progressVerifyOPT, "field 'progressVerifyOPT'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewLoginScreen target = this.target;
    // Calling unbind() twice is rejected: the first call nulls the target, so the second finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the screen stops holding view
    // references after unbind. A field added to the constructor needs a matching line in this
    // list, and code that reads these fields after unbind gets null.
    target.etvMobileNumber = null;
    target.relMobileCountryCode = null;
    target.tvPhoneCode_number = null;
    target.tvPhoneCode = null;
    target.relativProgressBootamSheetDialog = null;
    target.tvLoginWithEmail = null;
    target.tvSignUp = null;
    target.tvHeadingLogin = null;
    target.tvLoginSubHeading = null;
    target.relMainLogin = null;
    target.tvErrorMessage = null;
    target.btvLogin = null;
    target.relTextInputLMobileNumber = null;
    target.tvLogin = null;
    target.imgvClose = null;
    target.RelMainImage = null;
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
