/*
 * Binds the views of a ChangePassword screen to its fields and later clears them, using the Butter
 * Knife library. The one-argument constructor takes the target's window decor view as the root and
 * hands it to the two-argument constructor. That constructor looks up each view by resource id
 * with Utils.findRequiredViewAsType, which fails if a view is missing or has another type. unbind
 * reverses the work by nulling every field it set. It can run once per binding, because it clears
 * the stored target first.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  /**
   * The window must already hold the inflated layout when this runs, since every required id is
   * searched for under the decor view and any absent id throws.
   */
  public ChangePassword_ViewBinding(ChangePassword target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains all seventeen ids, not only a window decor view.
   */
  public ChangePassword_ViewBinding(ChangePassword target, View source) {
    this.target = target;

    // The quoted description names the field in the exception message if the view is absent or
    // cannot be cast to the given class, which makes a layout mismatch easy to trace.
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.tvResetPassword = Utils.findRequiredViewAsType(source, R.id.tvResetPassword, "field 'tvResetPassword'", TextView.class);
    target.lnCurrentPassword = Utils.findRequiredViewAsType(source, R.id.lnCurrentPassword, "field 'lnCurrentPassword'", TextInputLayout.class);
    target.lnNewPassword = Utils.findRequiredViewAsType(source, R.id.lnNewPassword, "field 'lnNewPassword'", TextInputLayout.class);
    target.lnConfiermNewPassword = Utils.findRequiredViewAsType(source, R.id.lnConfiermNewPassword, "field 'lnConfiermNewPassword'", TextInputLayout.class);
    target.edittxt_Currentpassword = Utils.findRequiredViewAsType(source, R.id.edittxt_Currentpassword, "field 'edittxt_Currentpassword'", AppCompatEditText.class);
    target.edittxt_Newpassword = Utils.findRequiredViewAsType(source, R.id.edittxt_Newpassword, "field 'edittxt_Newpassword'", AppCompatEditText.class);
    target.edittxtConfiermNewPassword = Utils.findRequiredViewAsType(source, R.id.edittxtConfiermNewPassword, "field 'edittxtConfiermNewPassword'", AppCompatEditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.buttonChangePassword = Utils.findRequiredViewAsType(source, R.id.buttonChangePassword, "field 'buttonChangePassword'", RelativeLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.relChangPasswordMain = Utils.findRequiredViewAsType(source, R.id.relChangPasswordMain, "field 'relChangPasswordMain'", RelativeLayout.class);
    target.relOnSucsseFullChangePassword = Utils.findRequiredViewAsType(source, R.id.relOnSucsseFullChangePassword, "field 'relOnSucsseFullChangePassword'", RelativeLayout.class);
    target.btvOk = Utils.findRequiredViewAsType(source, R.id.btvOk, "field 'btvOk'", RelativeLayout.class);
    target.tvPasswordSucces = Utils.findRequiredViewAsType(source, R.id.tvPasswordSucces, "field 'tvPasswordSucces'", TextView.class);
    target.tvTextMessage = Utils.findRequiredViewAsType(source, R.id.tvTextMessage, "field 'tvTextMessage'", TextView.class);
    target.tvOK = Utils.findRequiredViewAsType(source, R.id.tvOK, "field 'tvOK'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePassword target = this.target;
    // A second unbind call ends here with an exception, because the first call set the stored
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference stops the ChangePassword object from keeping the views alive after
    // unbinding.
    target.imgvClose = null;
    target.tvResetPassword = null;
    target.lnCurrentPassword = null;
    target.lnNewPassword = null;
    target.lnConfiermNewPassword = null;
    target.edittxt_Currentpassword = null;
    target.edittxt_Newpassword = null;
    target.edittxtConfiermNewPassword = null;
    target.tvLogin = null;
    target.buttonChangePassword = null;
    target.tvErrorMessage = null;
    target.relChangPasswordMain = null;
    target.relOnSucsseFullChangePassword = null;
    target.btvOk = null;
    target.tvPasswordSucces = null;
    target.tvTextMessage = null;
    target.tvOK = null;
  }
}
