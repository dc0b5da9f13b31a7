/*
 * A single checked-change listener shared by several screens: the kind given to the constructor
 * picks a branch, and target is cast to the type that branch expects. Some branches act directly,
 * either storing the checked state in a field of the target or running the wallet WhatsApp opt-in
 * flow. The others forward the button and checked state to a static handler, or to a listener that
 * the target class supplies. Any kind outside 0 to 6 falls to the default branch, which expects a
 * LoginSignUpActivity.
 */
package app.wallet;

import app.binding.FeedbackBottomSheetBinding;

import android.app.Dialog;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.fragments.FeedbackBottomSheetDialogFragment;
import com.telvavia.phone.advice.javaclass.LoginScreen;
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity;
import com.telvavia.phone.advice.newProfile.ui.ManageProfileActivity;
import com.telvavia.phone.advice.panchang.fragments.ChoghadiyaFragment;
import com.telvavia.phone.advice.panchang.fragments.SubhHoraFragment;
import com.telvavia.phone.advice.ralmerix.RalmeRixDialog;

import java.util.HashMap;

public final class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed at construction and must match the runtime type of target, or the cast in
     * onCheckedChanged throws ClassCastException the first time the button toggles.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeListener2(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
        switch (this.kind) {
            case 0:
                WalletRechargeFragment walletRechargeFragment = (WalletRechargeFragment) this.target;
                // Checking opts in at once through the API. Unchecking calls no API and shows
                // RalmeRixDialog instead.
                if (isChecked) {
                    HashMap hashMap = new HashMap();
                    // The MSG-whatsapp profile property is set only on checking; the uncheck path
                    // below does not reset it here.
                    hashMap.put("MSG-whatsapp", Boolean.TRUE);
                    walletRechargeFragment.eventLogger.pushProfile(hashMap);
                    walletRechargeFragment.toggleWhatsAppApiCall.toggleWhatsAppOptedApiCall(true);
                } else if (walletRechargeFragment.getActivity() != null) {
                    // Any earlier dialog is dismissed and cleared before a new one is built, so
                    // repeated unchecks leave at most one RalmeRixDialog in whatsAppDialog.
                    Dialog dialog = walletRechargeFragment.whatsAppDialog;
                    if (dialog != null && dialog.isShowing()) {
                        walletRechargeFragment.whatsAppDialog.dismiss();
                    }
                    walletRechargeFragment.whatsAppDialog = null;
                    // Reached only while the fragment has an activity, which the dialog takes as
                    // its context; without one, unchecking does nothing.
                    RalmeRixDialog ralmeRixDialog = new RalmeRixDialog(walletRechargeFragment.getActivity(), walletRechargeFragment);
                    walletRechargeFragment.whatsAppDialog = ralmeRixDialog;
                    ralmeRixDialog.show();
                }
                return;
            case 1:
                ((LoginScreen) this.target).rememberMeEnabled = isChecked;
                return;
            case 2:
                // The served Chip keeps this step (its own checked-change listener) private: called by reflection.
                try {
                    java.lang.reflect.Method step = Chip.class.getDeclaredMethod("lambda$new$0", CompoundButton.class, boolean.class);
                    step.setAccessible(true);
                    step.invoke((Chip) this.target, compoundButton, isChecked);
                } catch (ReflectiveOperationException e) {
                    // A missing method or a failed invoke is rethrown as IllegalStateException, so
                    // the toggle fails loudly rather than doing nothing.
                    throw new IllegalStateException(e);
                }
                return;
            case 3:
                FeedbackBottomSheetDialogFragment.onAnonymousCheckChanged((FeedbackBottomSheetBinding) this.target, compoundButton, isChecked);
                return;
            case 4:
                ManageProfileActivity.onWhatsAppToggle((ManageProfileActivity) this.target, compoundButton, isChecked);
                return;
            case 5:
                // onDayNightToggled returns a checked-change listener for the fragment, and the
                // event is handed to it unchanged.
                ChoghadiyaFragment.onDayNightToggled((ChoghadiyaFragment) this.target).onCheckedChanged(compoundButton, isChecked);
                return;
            case 6:
                SubhHoraFragment.onToggleChecked((SubhHoraFragment) this.target, compoundButton, isChecked);
                return;
            // Every kind not matched above, including negative values, lands here.
            default:
                ((LoginSignUpActivity) this.target).isWhatsAppOpted = isChecked;
        }
    }
}
