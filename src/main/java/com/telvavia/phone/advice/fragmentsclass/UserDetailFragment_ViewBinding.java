/*
 * Connects the views of UserDetailFragment's layout to the fragment's fields, and disconnects them
 * again. The constructor looks up each id under the source view, casts the match to the field's
 * type and assigns it straight to the target's field. Because of that direct assignment, these
 * fields cannot be private. unbind nulls every one of those fields and the stored target.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UserDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; null once unbind has run, which marks the bindings as cleared.
   */
  private UserDetailFragment target;

  /**
   * source is the root view searched for every id; each lookup is required, so binding fails if
   * any view is absent.
   */
  public UserDetailFragment_ViewBinding(UserDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is not found or the view is
    // not of the given class; the quoted description names the field in that message.
    target.relCountryImage = Utils.findRequiredViewAsType(source, R.id.relCountryImage, "field 'relCountryImage'", RelativeLayout.class);
    target.RelativeLayoutNotDataFound = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutNotDataFound, "field 'RelativeLayoutNotDataFound'", RelativeLayout.class);
    target.etvname = Utils.findRequiredViewAsType(source, R.id.etvname, "field 'etvname'", AppCompatEditText.class);
    target.user_detail_relative = Utils.findRequiredViewAsType(source, R.id.user_detail_relative, "field 'user_detail_relative'", RelativeLayout.class);
    target.user_male_gender = Utils.findRequiredViewAsType(source, R.id.user_male_gender, "field 'user_male_gender'", TextView.class);
    target.user_female_gender = Utils.findRequiredViewAsType(source, R.id.user_female_gender, "field 'user_female_gender'", TextView.class);
    target.relDOB = Utils.findRequiredViewAsType(source, R.id.relDOB, "field 'relDOB'", RelativeLayout.class);
    target.etvDOB = Utils.findRequiredViewAsType(source, R.id.etvDOB, "field 'etvDOB'", TextView.class);
    target.linerDOB = Utils.findRequiredViewAsType(source, R.id.linerDOB, "field 'linerDOB'", LinearLayout.class);
    target.relvTOB = Utils.findRequiredViewAsType(source, R.id.relvTOB, "field 'relvTOB'", RelativeLayout.class);
    target.etvTOB = Utils.findRequiredViewAsType(source, R.id.etvTOB, "field 'etvTOB'", TextView.class);
    target.linerTob = Utils.findRequiredViewAsType(source, R.id.linerTob, "field 'linerTob'", LinearLayout.class);
    target.TimePickerTob = Utils.findRequiredViewAsType(source, R.id.TimePickerTob, "field 'TimePickerTob'", TimePicker.class);
    target.btvOkTimePicker = Utils.findRequiredViewAsType(source, R.id.btvOkTimePicker, "field 'btvOkTimePicker'", RelativeLayout.class);
    target.tvTimePeickerOk = Utils.findRequiredViewAsType(source, R.id.tvTimePeickerOk, "field 'tvTimePeickerOk'", TextView.class);
    target.relvPOB = Utils.findRequiredViewAsType(source, R.id.relvPOB, "field 'relvPOB'", RelativeLayout.class);
    target.etvPOB = Utils.findRequiredViewAsType(source, R.id.etvPOB, "field 'etvPOB'", TextView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.user_scroll = Utils.findRequiredViewAsType(source, R.id.user_scroll, "field 'user_scroll'", ScrollView.class);
    target.btvOkDatePicker = Utils.findRequiredViewAsType(source, R.id.btvOkDatePicker, "field 'btvOkDatePicker'", RelativeLayout.class);
    target.tvDatePeickerOk = Utils.findRequiredViewAsType(source, R.id.tvDatePeickerOk, "field 'tvDatePeickerOk'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.linerUserPlaceOfBirth = Utils.findRequiredViewAsType(source, R.id.linerUserPlaceOfBirth, "field 'linerUserPlaceOfBirth'", LinearLayout.class);
    target.list_search = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'list_search'", RecyclerView.class);
    target.imgvSearch = Utils.findRequiredViewAsType(source, R.id.imgvSearch, "field 'imgvSearch'", ImageView.class);
    // The view with this id must be an ImageView or a subclass of it, or the cast check fails as
    // above.
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.relNested = Utils.findRequiredViewAsType(source, R.id.relNested, "field 'relNested'", RelativeLayout.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be nulled first, before each view field is cleared.
    UserDetailFragment target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer references any of the bound views.
    target.relCountryImage = null;
    target.RelativeLayoutNotDataFound = null;
    target.etvname = null;
    target.user_detail_relative = null;
    target.user_male_gender = null;
    target.user_female_gender = null;
    target.relDOB = null;
    target.etvDOB = null;
    target.linerDOB = null;
    target.relvTOB = null;
    target.etvTOB = null;
    target.linerTob = null;
    target.TimePickerTob = null;
    target.btvOkTimePicker = null;
    target.tvTimePeickerOk = null;
    target.relvPOB = null;
    target.etvPOB = null;
    target.tvErrorMessage = null;
    target.user_scroll = null;
    target.btvOkDatePicker = null;
    target.tvDatePeickerOk = null;
    target.datePicker = null;
    target.linerUserPlaceOfBirth = null;
    target.list_search = null;
    target.imgvSearch = null;
    target.tvPhoneCode = null;
    target.relNested = null;
    target.progressBarSearch = null;
    target.tvPhoneCode_number = null;
  }
}
