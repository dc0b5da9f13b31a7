/*
 * Connects the sign-up screen's fields to the views in its layout and later disconnects them. One
 * constructor looks every field up by id under a root view and checks each result against its
 * declared class. The other constructor supplies the screen's window decor view as that root. The
 * unbind method nulls the same fields and clears the stored screen, so it can run only once. A
 * single binding therefore moves from bound to cleared and never back.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

public class NewSignUp_ViewBinding implements Unbinder {
  /**
   * Holds the bound screen until unbind runs; the guard in unbind treats null here as meaning the
   * bindings were already cleared.
   */
  private NewSignUp target;

  /**
   * Roots every lookup at the window's decor view, so it only succeeds once the screen's layout
   * has been set on its window; called earlier, the first required lookup fails and throws.
   */
  public NewSignUp_ViewBinding(NewSignUp target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first failure: a missing id or a view of the
   * wrong class throws IllegalStateException, and any fields assigned before that point stay set.
   */
  public NewSignUp_ViewBinding(NewSignUp target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message; it plays no part in finding
    // the view.
    target.etvMobileNumber = Utils.findRequiredViewAsType(source, R.id.etvMobileNumber, "field 'etvMobileNumber'", AppCompatEditText.class);
    target.relMobileCountryCode = Utils.findRequiredViewAsType(source, R.id.relMobileCountryCode, "field 'relMobileCountryCode'", RelativeLayout.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.relativProgressBootamSheetDialog = Utils.findRequiredViewAsType(source, R.id.relativProgressBootamSheetDialog, "field 'relativProgressBootamSheetDialog'", RelativeLayout.class);
    target.tvTermAndCondetion = Utils.findRequiredViewAsType(source, R.id.tvTermAndCondetion, "field 'tvTermAndCondetion'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvHeadingShareYourDetails = Utils.findRequiredViewAsType(source, R.id.tvHeadingShareYourDetails, "field 'tvHeadingShareYourDetails'", TextView.class);
    target.tvHeadingShareYourDetailsloyltiPoint = Utils.findRequiredViewAsType(source, R.id.tvHeadingShareYourDetailsloyltiPoint, "field 'tvHeadingShareYourDetailsloyltiPoint'", TextView.class);
    target.relMainSigup = Utils.findRequiredViewAsType(source, R.id.relMainSigup, "field 'relMainSigup'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    // This id, like tvVerfyOTP and tvResendOTP below, is checked as a RelativeLayout rather than a
    // TextView, so the layout element must be a RelativeLayout or a subclass of it, or binding
    // throws here.
    target.btvSignUp = Utils.findRequiredViewAsType(source, R.id.btvSignUp, "field 'btvSignUp'", RelativeLayout.class);
    target.relTextInputLMobileNumber = Utils.findRequiredViewAsType(source, R.id.relTextInputLMobileNumber, "field 'relTextInputLMobileNumber'", RelativeLayout.class);
    target.tvSignUp = Utils.findRequiredViewAsType(source, R.id.tvSignUp, "field 'tvSignUp'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.RelMainImage = Utils.findRequiredViewAsType(source, R.id.RelMainImage, "field 'RelMainImage'", RelativeLayout.class);
    target.relativProgress = Utils.findRequiredViewAsType(source, R.id.relativProgress, "field 'relativProgress'", RelativeLayout.class);
    target.imgvCheck = Utils.findRequiredViewAsType(source, R.id.imgvCheck, "field 'imgvCheck'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.deviderMobileNumber = Utils.findRequiredViewAsType(source, R.id.deviderMobileNumber, "field 'deviderMobileNumber'", ImageView.class);
    target.deviderPhoneCode = Utils.findRequiredViewAsType(source, R.id.deviderPhoneCode, "field 'deviderPhoneCode'", ImageView.class);
    target.relMain = Utils.findRequiredViewAsType(source, R.id.relMain, "field 'relMain'", RelativeLayout.class);
    target.tvSignupOffer = Utils.findRequiredViewAsType(source, R.id.tvSignupOffer, "field 'tvSignupOffer'", TextView.class);
    // Each of the six EditText fields et1 to et6 needs its own id in the layout; every one of them
    // is required.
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
    // Untyped lookup with no class check, so the field receives whatever View carries this id;
    // only a missing id makes it throw.
    target.bootamSheet = Utils.findRequiredView(source, R.id.bootamSheet, "field 'bootamSheet'");
    target.submit_btn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    // The element with this id must be the androidx CoordinatorLayout or a subclass, or the class
    // check throws.
    target.coordinata = Utils.findRequiredViewAsType(source, R.id.coordinata, "field 'coordinata'", CoordinatorLayout.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", ImageView.class);
    target.tvVerfiy = Utils.findRequiredViewAsType(source, R.id.tvVerfiy, "field 'tvVerfiy'", TextView.class);
    target.progressVerifyOPT = Utils.findRequiredViewAsType(source, R.id.progressVerifyOPT, "field 'progressVerifyOPT'", ProgressBar.class);
    target.relSigupPoint = Utils.findRequiredViewAsType(source, R.id.relSigupPoint, "field 'relSigupPoint'", RelativeLayout.class);
    target.relSigupPoint1 = Utils.findRequiredViewAsType(source, R.id.relSigupPoint1, "field 'relSigupPoint1'", RelativeLayout.class);
    target.imgvFreeSignupGift = Utils.findRequiredViewAsType(source, R.id.imgvFreeSignupGift, "field 'imgvFreeSignupGift'", ImageView.class);
    // The element with this id must be a ShimmerFrameLayout from the Facebook shimmer library; a
    // plain layout with the same id fails the class check.
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.mShimmerViewContainer, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and clears the field before nulling the views, so a second
    // call on this binding hits the guard and throws instead of running again.
    NewSignUp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the screen's references to its views; the screen must
    // not use any of these fields after unbind.
    target.etvMobileNumber = null;
    target.relMobileCountryCode = null;
    target.tvPhoneCode_number = null;
    target.tvPhoneCode = null;
    target.relativProgressBootamSheetDialog = null;
    target.tvTermAndCondetion = null;
    target.tvLogin = null;
    target.tvHeadingShareYourDetails = null;
    target.tvHeadingShareYourDetailsloyltiPoint = null;
    target.relMainSigup = null;
    target.tvErrorMessage = null;
    target.btvSignUp = null;
    target.relTextInputLMobileNumber = null;
    target.tvSignUp = null;
    target.imgvClose = null;
    target.RelMainImage = null;
    target.relativProgress = null;
    target.imgvCheck = null;
    target.progressBar = null;
    target.progressBar1 = null;
    target.deviderMobileNumber = null;
    target.deviderPhoneCode = null;
    target.relMain = null;
    target.tvSignupOffer = null;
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
    target.relSigupPoint = null;
    target.relSigupPoint1 = null;
    target.imgvFreeSignupGift = null;
    // This list mirrors the constructor field for field, so a view added to or removed from one
    // should be changed in the other too.
    target.mShimmerViewContainer = null;
  }
}
