/*
 * Fills the sixteen @BindView fields of UserCompletenessEmailAndNameDialog with views found by id,
 * and sets them back to null on unbind. The one-argument constructor searches the dialog window's
 * decor view, so it only works after the dialog has set its content view. Each lookup throws if
 * its id is missing from the layout or the view has a different type, and the error message names
 * the field. The dialog's init and click handlers depend on all of these fields being set.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

public class UserCompletenessEmailAndNameDialog_ViewBinding implements Unbinder {
    private UserCompletenessEmailAndNameDialog target;

    @UiThread
    public UserCompletenessEmailAndNameDialog_ViewBinding(UserCompletenessEmailAndNameDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCompletenessEmailAndNameDialog_ViewBinding(UserCompletenessEmailAndNameDialog target, View source) {
        this.target = target;

        target.tvHeadingUserDetail = Utils.findRequiredViewAsType(source, R.id.tvHeadingUserDetail, "field 'tvHeadingUserDetail'", TextView.class);
        target.tvUserDetailBetterConsultation = Utils.findRequiredViewAsType(source, R.id.tvUserDetailBetterConsultation, "field 'tvUserDetailBetterConsultation'", TextView.class);
        // The TextInputLayout and its AppCompatEditText are bound separately: errors are shown on
        // the layout, and text is read from and watched on the edit text.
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
        // Bound as a RelativeLayout; the dialog treats this container as the send button, setting
        // its background, focus and clickability.
        target.tvVerfyOTP = Utils.findRequiredViewAsType(source, R.id.tvVerfyOTP, "field 'tvVerfyOTP'", RelativeLayout.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tvSkip, "field 'tvSkip'", TextView.class);
        target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied and the field is cleared first, so a second unbind call finds null
        // and throws IllegalStateException.
        UserCompletenessEmailAndNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any later dialog code that touches a bound view, such as a text
        // watcher or onClick, would throw a NullPointerException.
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
        target.imgvClose = null;
    }
}
