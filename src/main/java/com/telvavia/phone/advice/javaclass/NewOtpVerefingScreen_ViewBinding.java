/*
 * Binds the view fields of NewOtpVerefingScreen to views of its layout and clears them on
 * unbind(). The constructor looks up each view by id under a root view and assigns it directly to
 * the screen's field; the library helper rejects a missing view or a wrong class. The shared
 * target reference marks whether the binding is live, and unbind() uses it to refuse a second
 * call.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

public class NewOtpVerefingScreen_ViewBinding implements Unbinder {
  private NewOtpVerefingScreen target;

  /**
   * Uses the window's decor view as the root, which requires the screen's content view to be set
   * first.
   */
  public NewOtpVerefingScreen_ViewBinding(NewOtpVerefingScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewOtpVerefingScreen_ViewBinding(NewOtpVerefingScreen target, View source) {
    this.target = target;

    target.tvResendOTP = Utils.findRequiredViewAsType(source, R.id.tvResendOTP, "field 'tvResendOTP'", RelativeLayout.class);
    target.tvSitBack = Utils.findRequiredViewAsType(source, R.id.tvSitBack, "field 'tvSitBack'", TextView.class);
    target.relvResendSmsText = Utils.findRequiredViewAsType(source, R.id.relvResendSmsText, "field 'relvResendSmsText'", RelativeLayout.class);
    target.tvResendOtpTimer = Utils.findRequiredViewAsType(source, R.id.tvResendOtpTimer, "field 'tvResendOtpTimer'", TextView.class);
    target.tvVerfyOTP_text = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP_text, "field 'tvVerfyOTP_text'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgvPandit = Utils.findRequiredViewAsType(source, R.id.imgvPandit, "field 'imgvPandit'", ImageView.class);
    target.rlmainotp = Utils.findRequiredViewAsType(source, R.id.rlmainotp, "field 'rlmainotp'", RelativeLayout.class);
    target.etvEnterOtp = Utils.findRequiredViewAsType(source, R.id.etvEnterOtp, "field 'etvEnterOtp'", EditText.class);
    // The field name and the id differ: material_edittext is the view with id ln, and it must be a
    // TextInputLayout, not the EditText bound just above.
    target.material_edittext = Utils.findRequiredViewAsType(source, R.id.ln, "field 'material_edittext'", TextInputLayout.class);
    target.tvVerfyOTP = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP, "field 'tvVerfyOTP'", RelativeLayout.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.tvResendOTP_text = Utils.findRequiredViewAsType(source, R.id.tvResendOTP_text, "field 'tvResendOTP_text'", TextView.class);
    target.tvPleaseWait = Utils.findRequiredViewAsType(source, R.id.tvPleaseWait, "field 'tvPleaseWait'", TextView.class);
    target.tvchangenumber_rl = Utils.findRequiredViewAsType(source, R.id.tvchangenumber_rl, "field 'tvchangenumber_rl'", LinearLayout.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    // Bound to the id tvchangenumber, which is a different id from tvChangeNumber on the line
    // above because resource ids are case-sensitive.
    target.tvChangeNumber_tx = Utils.findRequiredViewAsType(source, R.id.tvchangenumber, "field 'tvChangeNumber_tx'", TextView.class);
    // tvSkip is an ImageView here; the layout element must be an ImageView or a subclass, or
    // construction throws.
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", ImageView.class);
    target.proBarCenter = Utils.findRequiredViewAsType(source, R.id.proBarCenter, "field 'proBarCenter'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewOtpVerefingScreen target = this.target;
    // A null target means unbind() already ran, so the call is refused with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen bound fields are reset so the screen releases its views; this list must stay in
    // step with the constructor.
    target.tvResendOTP = null;
    target.tvSitBack = null;
    target.relvResendSmsText = null;
    target.tvResendOtpTimer = null;
    target.tvVerfyOTP_text = null;
    target.progressBar = null;
    target.imgvPandit = null;
    target.rlmainotp = null;
    target.etvEnterOtp = null;
    target.material_edittext = null;
    target.tvVerfyOTP = null;
    target.tvResend = null;
    target.tvResendOTP_text = null;
    target.tvPleaseWait = null;
    target.tvchangenumber_rl = null;
    target.tvChangeNumber = null;
    target.tvChangeNumber_tx = null;
    target.tvSkip = null;
    target.proBarCenter = null;
  }
}
