/*
 * Fills the view fields of NewSignUpUserDetail from its layout and nulls them on unbind(). Each
 * view is looked up by id under a root view, checked by the library helper for presence and class,
 * and stored in the screen's field. The target reference is kept until the first unbind, which
 * clears it so that a later call throws.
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

public class NewSignUpUserDetail_ViewBinding implements Unbinder {
  private NewSignUpUserDetail target;

  /**
   * Searches from the window's decor view, so the screen's content must be set before binding.
   */
  public NewSignUpUserDetail_ViewBinding(NewSignUpUserDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewSignUpUserDetail_ViewBinding(NewSignUpUserDetail target, View source) {
    this.target = target;

    target.tvHeadingUserDetail = Utils.findRequiredViewAsType(source, R.id.tvHeadingUserDetail, "field 'tvHeadingUserDetail'", TextView.class);
    target.tvUserDetailBetterConsultation = Utils.findRequiredViewAsType(source, R.id.tvUserDetailBetterConsultation, "field 'tvUserDetailBetterConsultation'", TextView.class);
    // The user name and the email id each have two bindings, a TextInputLayout and an
    // AppCompatEditText, under separate ids.
    target.textInputUserName = Utils.findRequiredViewAsType(source, R.id.textInputUserName, "field 'textInputUserName'", TextInputLayout.class);
    target.etvUserName = Utils.findRequiredViewAsType(source, R.id.etvUserName, "field 'etvUserName'", AppCompatEditText.class);
    target.textInputLEmailId = Utils.findRequiredViewAsType(source, R.id.textInputLEmailId, "field 'textInputLEmailId'", TextInputLayout.class);
    target.etvEmailId = Utils.findRequiredViewAsType(source, R.id.etvEmailId, "field 'etvEmailId'", AppCompatEditText.class);
    target.relGemderMale = Utils.findRequiredViewAsType(source, R.id.relGemderMale, "field 'relGemderMale'", RelativeLayout.class);
    target.imgvMale = Utils.findRequiredViewAsType(source, R.id.imgvMale, "field 'imgvMale'", ImageView.class);
    target.tvMale = Utils.findRequiredViewAsType(source, R.id.tvMale, "field 'tvMale'", TextView.class);
    target.relFemale = Utils.findRequiredViewAsType(source, R.id.relFemale, "field 'relFemale'", RelativeLayout.class);
    target.imgvFemale = Utils.findRequiredViewAsType(source, R.id.imgvFemale, "field 'imgvFemale'", ImageView.class);
    target.tvFemale = Utils.findRequiredViewAsType(source, R.id.tvFemale, "field 'tvFemale'", TextView.class);
    target.tvVerfiy = Utils.findRequiredViewAsType(source, R.id.tvVerfiy, "field 'tvVerfiy'", TextView.class);
    // tvVerfyOTP is a RelativeLayout despite its name; the declared class must match the element
    // in this layout, or the helper throws.
    target.tvVerfyOTP = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP, "field 'tvVerfyOTP'", RelativeLayout.class);
    // Unlike the login and verifying screens, tvSkip here is bound as a TextView.
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.relNested = Utils.findRequiredViewAsType(source, R.id.relNested, "field 'relNested'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewSignUpUserDetail target = this.target;
    // The first unbind clears the target, so calling it again throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field set in the constructor so the screen stops holding its views.
    target.tvHeadingUserDetail = null;
    target.tvUserDetailBetterConsultation = null;
    target.textInputUserName = null;
    target.etvUserName = null;
    target.textInputLEmailId = null;
    target.etvEmailId = null;
    target.relGemderMale = null;
    target.imgvMale = null;
    target.tvMale = null;
    target.relFemale = null;
    target.imgvFemale = null;
    target.tvFemale = null;
    target.tvVerfiy = null;
    target.tvVerfyOTP = null;
    target.tvSkip = null;
    target.tvErrorMessage = null;
    target.relNested = null;
  }
}
