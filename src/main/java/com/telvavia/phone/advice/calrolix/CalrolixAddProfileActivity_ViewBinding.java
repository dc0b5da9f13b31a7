/*
 * Binds the add-profile activity's view fields to views found by resource id under one root view,
 * and clears them again. The one-argument constructor uses the activity window's decor view as
 * that root and passes it to the two-argument constructor. That constructor fills every field
 * through ButterKnife's Utils.findRequiredViewAsType, which throws if an id is not found or the
 * view is not of the requested class. unbind() nulls the same fields and drops the target, so it
 * works once per binding.
 */
package com.telvavia.phone.advice.calrolix;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class CalrolixAddProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets this to null, and that null is how a
   * second unbind is detected.
   */
  private CalrolixAddProfileActivity target;

  public CalrolixAddProfileActivity_ViewBinding(CalrolixAddProfileActivity target) {
    // The decor view is the window's root, so ids are searched across everything the activity
    // shows, toolbar included; the activity must already have its window and content set.
    this(target, target.getWindow().getDecorView());
  }

  public CalrolixAddProfileActivity_ViewBinding(CalrolixAddProfileActivity target, View source) {
    this.target = target;

    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    target.header_text = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'header_text'", TextView.class);
    target.et_pob = Utils.findRequiredViewAsType(source, R.id.et_pob, "field 'et_pob'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // et_dob and et_tob are requested as TextView rather than EditText, so the layout may put any
    // TextView subclass under these ids.
    target.et_dob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'et_dob'", TextView.class);
    target.et_tob = Utils.findRequiredViewAsType(source, R.id.et_tob, "field 'et_tob'", TextView.class);
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnsubmit'", TextView.class);
    target.tvErrorMessageDOB = Utils.findRequiredViewAsType(source, R.id.tvErrorMessageDOB, "field 'tvErrorMessageDOB'", TextView.class);
    target.tvErrorMessageName = Utils.findRequiredViewAsType(source, R.id.tvErrorMessageName, "field 'tvErrorMessageName'", TextView.class);
    target.tvErrorMessagePOB = Utils.findRequiredViewAsType(source, R.id.tvErrorMessagePOB, "field 'tvErrorMessagePOB'", TextView.class);
    target.tvErrorMessageGender = Utils.findRequiredViewAsType(source, R.id.tvErrorMessageGender, "field 'tvErrorMessageGender'", TextView.class);
    target.tvErrorMessagetob = Utils.findRequiredViewAsType(source, R.id.tvErrorMessagetob, "field 'tvErrorMessagetob'", TextView.class);
    target.lenarMainProfile = Utils.findRequiredViewAsType(source, R.id.lenarMainProfile, "field 'lenarMainProfile'", LinearLayout.class);
    target.relGenderSelection = Utils.findRequiredViewAsType(source, R.id.relGenderSelection, "field 'relGenderSelection'", RelativeLayout.class);
    target.relCheckFemale = Utils.findRequiredViewAsType(source, R.id.relCheckFemale, "field 'relCheckFemale'", RelativeLayout.class);
    target.relCheckMale = Utils.findRequiredViewAsType(source, R.id.relCheckMale, "field 'relCheckMale'", RelativeLayout.class);
    target.MaleFemaleviewBorder = Utils.findRequiredViewAsType(source, R.id.MaleFemaleviewBorder, "field 'MaleFemaleviewBorder'", ImageView.class);
    // Field and id differ here: toolbar comes from R.id.toolbar_top, and the quoted text is only
    // the field name used in the error if the view is missing.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Field dobb is read from R.id.dob, another field-to-id mismatch to keep when renaming either
    // side.
    target.dobb = Utils.findRequiredViewAsType(source, R.id.dob, "field 'dobb'", TextView.class);
    target.tob = Utils.findRequiredViewAsType(source, R.id.tob, "field 'tob'", TextView.class);
    target.pob = Utils.findRequiredViewAsType(source, R.id.pob, "field 'pob'", TextView.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
  }

  @Override
  public void unbind() {
    CalrolixAddProfileActivity target = this.target;
    // After the first unbind the target is null, so a repeated call ends here with
    // IllegalStateException instead of touching fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the activity keeps no views after
    // unbind; a field added above needs a matching line in this list.
    target.tv_male = null;
    target.tv_female = null;
    target.header_text = null;
    target.et_pob = null;
    target.et_name = null;
    target.et_dob = null;
    target.et_tob = null;
    target.btnsubmit = null;
    target.tvErrorMessageDOB = null;
    target.tvErrorMessageName = null;
    target.tvErrorMessagePOB = null;
    target.tvErrorMessageGender = null;
    target.tvErrorMessagetob = null;
    target.lenarMainProfile = null;
    target.relGenderSelection = null;
    target.relCheckFemale = null;
    target.relCheckMale = null;
    target.MaleFemaleviewBorder = null;
    target.toolbar = null;
    target.tv_name = null;
    target.dobb = null;
    target.tob = null;
    target.pob = null;
    target.imgBackPress = null;
  }
}
