/*
 * Fills the view fields of NewOtpScreen from its layout on construction and nulls them again on
 * unbind(). Each view is found by resource id under a root view, checked for presence and class by
 * the library helper, and written into the screen's field. The target reference kept between the
 * two calls is set once and cleared by the first unbind, and a second unbind detects that.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class NewOtpScreen_ViewBinding implements Unbinder {
  private NewOtpScreen target;

  /**
   * Searches from the window's decor view, so the screen's layout has to be in place before this
   * runs, or the first lookup throws.
   */
  public NewOtpScreen_ViewBinding(NewOtpScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewOtpScreen_ViewBinding(NewOtpScreen target, View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or wrongly typed view throws an
    // IllegalStateException naming the quoted field, leaving the earlier fields set.
    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditText.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditText.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", EditText.class);
    target.et6 = Utils.findRequiredViewAsType(source, R.id.et6, "field 'et6'", EditText.class);
    target.tvVerfyOTP = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP, "field 'tvVerfyOTP'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvResendOTP = Utils.findRequiredViewAsType(source, R.id.tvResendOTP, "field 'tvResendOTP'", RelativeLayout.class);
    target.tvSitBack = Utils.findRequiredViewAsType(source, R.id.tvSitBack, "field 'tvSitBack'", TextView.class);
    target.relvResendSmsText = Utils.findRequiredViewAsType(source, R.id.relvResendSmsText, "field 'relvResendSmsText'", RelativeLayout.class);
    target.tvResendOtpTimer = Utils.findRequiredViewAsType(source, R.id.tvResendOtpTimer, "field 'tvResendOtpTimer'", TextView.class);
    target.tvResend = Utils.findRequiredViewAsType(source, R.id.tvResend, "field 'tvResend'", TextView.class);
    target.tvResendOTP_text = Utils.findRequiredViewAsType(source, R.id.tvResendOTP_text, "field 'tvResendOTP_text'", TextView.class);
    target.tvPleaseWait = Utils.findRequiredViewAsType(source, R.id.tvPleaseWait, "field 'tvPleaseWait'", TextView.class);
    target.proBarCenter = Utils.findRequiredViewAsType(source, R.id.proBarCenter, "field 'proBarCenter'", ProgressBar.class);
    target.tvchangenumber_rl = Utils.findRequiredViewAsType(source, R.id.tvchangenumber_rl, "field 'tvchangenumber_rl'", LinearLayout.class);
    target.tvChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvChangeNumber, "field 'tvChangeNumber'", TextView.class);
    // This field is bound to the id tvchangenumber, which differs only in case from the
    // tvChangeNumber id above; resource ids are case-sensitive, so these are two separate views,
    // and renaming either id in the layout breaks only its own line.
    target.tvChangeNumber_tx = Utils.findRequiredViewAsType(source, R.id.tvchangenumber, "field 'tvChangeNumber_tx'", TextView.class);
    target.rlmainotp = Utils.findRequiredViewAsType(source, R.id.rlmainotp, "field 'rlmainotp'", RelativeLayout.class);
    target.tvVerfyOTP_text = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP_text, "field 'tvVerfyOTP_text'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOtpScreen target = this.target;
    // The first unbind nulls the target, so a repeated call throws here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is reset to null so the screen no longer holds these views; any new
    // binding needs a matching line here.
    target.et1 = null;
    target.et2 = null;
    target.et3 = null;
    target.et4 = null;
    target.et5 = null;
    target.et6 = null;
    target.tvVerfyOTP = null;
    target.progressBar = null;
    target.tvResendOTP = null;
    target.tvSitBack = null;
    target.relvResendSmsText = null;
    target.tvResendOtpTimer = null;
    target.tvResend = null;
    target.tvResendOTP_text = null;
    target.tvPleaseWait = null;
    target.proBarCenter = null;
    target.tvchangenumber_rl = null;
    target.tvChangeNumber = null;
    target.tvChangeNumber_tx = null;
    target.rlmainotp = null;
    target.tvVerfyOTP_text = null;
  }
}
