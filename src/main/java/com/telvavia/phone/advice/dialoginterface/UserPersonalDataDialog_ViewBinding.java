/*
 * Connects the views of the personal-data dialog's layout to the dialog's fields, and later
 * disconnects them. The constructor looks up each view by resource id under a source view, which
 * by default is the dialog window's decor view. It checks each view's type and stores it in the
 * matching field of the target, and unbind then sets every one of those fields to null. The
 * dialog's content must already be set when the binding is built, because each lookup is required
 * and fails if the view is absent. Binding and unbinding happen once each, in that order, on the
 * UI thread.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UserPersonalDataDialog_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private UserPersonalDataDialog target;

  /**
   * Uses the window's decor view as the search root, so every id below must be somewhere in the
   * dialog's window hierarchy, and getWindow() must return a window at this point.
   */
  @UiThread
  public UserPersonalDataDialog_ViewBinding(UserPersonalDataDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lets a caller choose another root view, such as a subview that already holds the layout;
   * lookups search only below source.
   */
  @UiThread
  public UserPersonalDataDialog_ViewBinding(UserPersonalDataDialog target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field if the id is missing
    // under source or the view is not of the given class, so a layout change that drops or retypes
    // one of these views fails here at construction instead of later with a null field.
    target.RelativeLayoutNotDataFound = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutNotDataFound, "field 'RelativeLayoutNotDataFound'", RelativeLayout.class);
    target.relCountryImage = Utils.findRequiredViewAsType(source, R.id.relCountryImage, "field 'relCountryImage'", RelativeLayout.class);
    target.tvUserDetailBetterConsultation = Utils.findRequiredViewAsType(source, R.id.tvUserDetailBetterConsultation, "field 'tvUserDetailBetterConsultation'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    target.tvHeadingUserDetail = Utils.findRequiredViewAsType(source, R.id.tvHeadingUserDetail, "field 'tvHeadingUserDetail'", TextView.class);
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
    target.linerGender = Utils.findRequiredViewAsType(source, R.id.linerGender, "field 'linerGender'", LinearLayout.class);
    target.chbShareWithAstro = Utils.findRequiredViewAsType(source, R.id.chbShareWithAstro, "field 'chbShareWithAstro'", CheckBox.class);
    target.relVerfyOTP = Utils.findRequiredViewAsType(source, R.id.relVerfyOTP, "field 'relVerfyOTP'", RelativeLayout.class);
    target.tvVerfiy = Utils.findRequiredViewAsType(source, R.id.tvVerfiy, "field 'tvVerfiy'", TextView.class);
    target.btvOkDatePicker = Utils.findRequiredViewAsType(source, R.id.btvOkDatePicker, "field 'btvOkDatePicker'", RelativeLayout.class);
    target.tvDatePeickerOk = Utils.findRequiredViewAsType(source, R.id.tvDatePeickerOk, "field 'tvDatePeickerOk'", TextView.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.linerUserPlaceOfBirth = Utils.findRequiredViewAsType(source, R.id.linerUserPlaceOfBirth, "field 'linerUserPlaceOfBirth'", LinearLayout.class);
    target.list_search = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'list_search'", RecyclerView.class);
    target.imgvSearch = Utils.findRequiredViewAsType(source, R.id.imgvSearch, "field 'imgvSearch'", ImageView.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.relNested = Utils.findRequiredViewAsType(source, R.id.relNested, "field 'relNested'", RelativeLayout.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.relMainView = Utils.findRequiredViewAsType(source, R.id.relMainView, "field 'relMainView'", RelativeLayout.class);
    target.tvFieldsCompulsory = Utils.findRequiredViewAsType(source, R.id.tvFieldsCompulsory, "field 'tvFieldsCompulsory'", TextView.class);
    target.progressBarRefresh = Utils.findRequiredViewAsType(source, R.id.progressBarRefresh, "field 'progressBarRefresh'", ProgressBar.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    // tvPhoneCode is bound as an ImageView, unlike tvPhoneCode_number above, so the layout element
    // with this id must be an ImageView or a subclass of it.
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released.
    UserPersonalDataDialog target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the dialog's references to its views, so dialog code that reads
    // these fields after unbind gets a NullPointerException.
    target.RelativeLayoutNotDataFound = null;
    target.relCountryImage = null;
    target.tvUserDetailBetterConsultation = null;
    target.tvSkip = null;
    target.tvHeadingUserDetail = null;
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
    target.linerGender = null;
    target.chbShareWithAstro = null;
    target.relVerfyOTP = null;
    target.tvVerfiy = null;
    target.btvOkDatePicker = null;
    target.tvDatePeickerOk = null;
    target.datePicker = null;
    target.linerUserPlaceOfBirth = null;
    target.list_search = null;
    target.imgvSearch = null;
    target.tvErrorMessage = null;
    target.relNested = null;
    target.progressBarSearch = null;
    target.relMainView = null;
    target.tvFieldsCompulsory = null;
    target.progressBarRefresh = null;
    target.imgvClose = null;
    target.tvPhoneCode_number = null;
    target.tvPhoneCode = null;
  }
}
