/*
 * Connects the view fields of PartnerDetailFragment to the views with matching ids in a given
 * source view, then releases them on unbind. The constructor does all the lookups through
 * ButterKnife's Utils.findRequiredViewAsType, which fails if a view is absent or not of the
 * requested class. unbind clears the stored fragment first and then sets every bound field to
 * null, so the fragment stops holding the views. A second unbind call throws instead of running
 * again.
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

/**
 * Unbinder implementation whose only state is the fragment it bound; that reference doubles as the
 * marker for whether unbind has already run.
 */
public class PartnerDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and checked by unbind to reject a repeat
     * call.
     */
    private PartnerDetailFragment target;

    /**
     * The binding is all or nothing: every field here is required, so a layout missing any of
     * these ids fails at construction. The quoted text names the field in the failure message.
     */
    public PartnerDetailFragment_ViewBinding(PartnerDetailFragment target, View source) {
        this.target = target;

        target.partnerrelCountryImage = Utils.findRequiredViewAsType(source, R.id.partnerrelCountryImage, "field 'partnerrelCountryImage'", RelativeLayout.class);
        target.RelativeLayoutNotDataFound = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutNotDataFound, "field 'RelativeLayoutNotDataFound'", RelativeLayout.class);
        target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
        target.partnerlinerTob = Utils.findRequiredViewAsType(source, R.id.partnerlinerTob, "field 'partnerlinerTob'", LinearLayout.class);
        target.linerUserpartnerPlaceOfBirth = Utils.findRequiredViewAsType(source, R.id.linerUserpartnerPlaceOfBirth, "field 'linerUserpartnerPlaceOfBirth'", LinearLayout.class);
        target.partner_scroll = Utils.findRequiredViewAsType(source, R.id.partner_scroll, "field 'partner_scroll'", ScrollView.class);
        target.partnerlinerDOB = Utils.findRequiredViewAsType(source, R.id.partnerlinerDOB, "field 'partnerlinerDOB'", LinearLayout.class);
        target.partnerdatePicker = Utils.findRequiredViewAsType(source, R.id.partnerdatePicker, "field 'partnerdatePicker'", DatePicker.class);
        target.partnerimgvSearch = Utils.findRequiredViewAsType(source, R.id.partnerimgvSearch, "field 'partnerimgvSearch'", ImageView.class);
        // Bound as an ImageView despite its name, so the layout's view with this id and the
        // fragment field must both be of that type for the lookup to pass.
        target.partnertvPhoneCode = Utils.findRequiredViewAsType(source, R.id.partnertvPhoneCode, "field 'partnertvPhoneCode'", ImageView.class);
        target.partnerbtvOkTimePicker = Utils.findRequiredViewAsType(source, R.id.partnerbtvOkTimePicker, "field 'partnerbtvOkTimePicker'", RelativeLayout.class);
        target.partnerrelvTOB = Utils.findRequiredViewAsType(source, R.id.partnerrelvTOB, "field 'partnerrelvTOB'", RelativeLayout.class);
        target.partner_rel = Utils.findRequiredViewAsType(source, R.id.partner_rel, "field 'partner_rel'", RelativeLayout.class);
        target.partnertvDatePeickerOk = Utils.findRequiredViewAsType(source, R.id.partnertvDatePeickerOk, "field 'partnertvDatePeickerOk'", TextView.class);
        target.partnertvTimePeickerOk = Utils.findRequiredViewAsType(source, R.id.partnertvTimePeickerOk, "field 'partnertvTimePeickerOk'", TextView.class);
        target.partnerrelDOB = Utils.findRequiredViewAsType(source, R.id.partnerrelDOB, "field 'partnerrelDOB'", RelativeLayout.class);
        target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
        target.partnertvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.partnertvPhoneCode_number, "field 'partnertvPhoneCode_number'", TextView.class);
        target.partneretvTOB = Utils.findRequiredViewAsType(source, R.id.partneretvTOB, "field 'partneretvTOB'", TextView.class);
        target.parnterbtvOkDatePicker = Utils.findRequiredViewAsType(source, R.id.parnterbtvOkDatePicker, "field 'parnterbtvOkDatePicker'", RelativeLayout.class);
        target.partneretvDOB = Utils.findRequiredViewAsType(source, R.id.partneretvDOB, "field 'partneretvDOB'", TextView.class);
        target.partner_list_search = Utils.findRequiredViewAsType(source, R.id.partner_list_search, "field 'partner_list_search'", RecyclerView.class);
        // Both text-entry fields are bound as AppCompatEditText, so the layout views with these
        // ids must be that class or a subclass of it.
        target.partneretvPOB = Utils.findRequiredViewAsType(source, R.id.partneretvPOB, "field 'partneretvPOB'", AppCompatEditText.class);
        target.partneretvname = Utils.findRequiredViewAsType(source, R.id.partneretvname, "field 'partneretvname'", AppCompatEditText.class);
        target.partner_female_gender = Utils.findRequiredViewAsType(source, R.id.partner_female_gender, "field 'partner_female_gender'", TextView.class);
        target.partner_male_gender = Utils.findRequiredViewAsType(source, R.id.partner_male_gender, "field 'partner_male_gender'", TextView.class);
        // Last lookup; any earlier failure has already ended the constructor, leaving the fields
        // before it set and the rest unset.
        target.partnerTimePickerTob = Utils.findRequiredViewAsType(source, R.id.partnerTimePickerTob, "field 'partnerTimePickerTob'", TimePicker.class);
    }

    @Override
    public void unbind() {
        PartnerDetailFragment target = this.target;
        // Only the first unbind call does any work, and a second one throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding itself no longer references the
        // fragment once unbind has begun.
        this.target = null;

        // Every field set in the constructor is set back to null here; a field bound there but not
        // cleared here would keep its view reachable from the fragment after unbind.
        target.partnerrelCountryImage = null;
        target.RelativeLayoutNotDataFound = null;
        target.progressBarSearch = null;
        target.partnerlinerTob = null;
        target.linerUserpartnerPlaceOfBirth = null;
        target.partner_scroll = null;
        target.partnerlinerDOB = null;
        target.partnerdatePicker = null;
        target.partnerimgvSearch = null;
        target.partnertvPhoneCode = null;
        target.partnerbtvOkTimePicker = null;
        target.partnerrelvTOB = null;
        target.partner_rel = null;
        target.partnertvDatePeickerOk = null;
        target.partnertvTimePeickerOk = null;
        target.partnerrelDOB = null;
        target.tvErrorMessage = null;
        target.partnertvPhoneCode_number = null;
        target.partneretvTOB = null;
        target.parnterbtvOkDatePicker = null;
        target.partneretvDOB = null;
        target.partner_list_search = null;
        target.partneretvPOB = null;
        target.partneretvname = null;
        target.partner_female_gender = null;
        target.partner_male_gender = null;
        target.partnerTimePickerTob = null;
    }
}
