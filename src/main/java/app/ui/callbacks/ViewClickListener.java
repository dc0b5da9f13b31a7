/*
 * Each instance is bound to one view of LoyaltyScreenActivity, and on a tap it switches on its
 * mode to open a screen, send a request through an API call object stored on the activity, or
 * reload a section. The claim and points retries guard themselves with the activity's claimLoading
 * and pointsLoading flags; this class only sets them to true and never clears them. Every mode
 * other than 0 to 4 takes the default branch.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.telvavia.phone.advice.apicall.loyaltyclaimpackapi.loayaltyclaimpackapicall.LoyaltyClaimApiCall;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactapicall.LoyaltyContactApiCall;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsRequestBody;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;
import com.telvavia.phone.advice.javaclass.RechargeWallet;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;

import app.preferences.AppPreferences;

import language.LocaleItem;

/**
 * The loyalty screen's taps, by mode: 0 opens the wallet recharge of the chosen pack, 1 the loyalty status screen
 * (where points are claimed), 2 sends the contact form, 3 retries the claim packs, 4 the FAQ and
 * 5 the points table. A retry already running is not started again.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final int mode;

    public final LoyaltyScreenActivity activity;

    public ViewClickListener(LoyaltyScreenActivity obj, int i) {
        mode = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        LoyaltyScreenActivity obj = this.activity;
        switch (mode) {
            case 0:
                // the pack picked under "If you recharge" (each row carries its pack's id) is the one paid
                Intent recharge = new Intent(obj, RechargeWallet.class);
                // getSelectedItem returns null when the spinner has nothing selected, and then the
                // recharge screen opens without a RechargePackId extra.
                Object pack = obj.binding.pointsSpinner.getSelectedItem();
                if (pack != null) {
                    // The cast requires the spinner's items to be LocaleItem; the extra carries
                    // that item's index field.
                    recharge.putExtra("RechargePackId", ((LocaleItem) pack).index);
                }
                obj.startActivity(recharge);
                break;
            case 1:
                obj.startActivity(new Intent(obj, UserLoyaltyStatusActivity.class));
                break;
            case 2:
                String name = obj.binding.contactNameInput.getText().toString().trim();
                String message = obj.binding.contactMessageInput.getText().toString().trim();
                obj.loyaltyContactApi = new LoyaltyContactApiCall(obj, obj);
                obj.loyaltyContactApi.loyaltyContactUs(new LoyaltyContactUsRequestBody(name, message));
                break;
            case 3:
                // A tap while the flag is still true breaks out before any view or request
                // changes, so repeated taps do not stack claim requests.
                if (obj.claimLoading) {
                    break;
                }
                obj.claimLoading = true;
                // The retry and empty views are hidden and the progress is shown before the
                // request goes out.
                obj.binding.claimRetry.setVisibility(View.GONE);
                obj.binding.claimEmpty.setVisibility(View.GONE);
                obj.binding.claimProgress.setVisibility(View.VISIBLE);
                obj.loyaltyClaimApi = new LoyaltyClaimApiCall(obj, obj);
                // The claim request is scoped by the country short name read from preferences.
                obj.loyaltyClaimApi.loyaltyClaimPoint(AppPreferences.getCountryShortName(obj));
                break;
            case 4:
                // Mode 4 has no busy flag, so each tap resets the FAQ views and calls
                // getLoyaltyFaq again on the existing loyaltyFaqApi, which must already be
                // non-null on the activity.
                obj.binding.faqRetry.setVisibility(View.GONE);
                obj.binding.faqEmpty.setVisibility(View.GONE);
                obj.binding.faqProgress.setVisibility(View.VISIBLE);
                obj.binding.faqLayout.setVisibility(View.VISIBLE);
                obj.loyaltyFaqApi.getLoyaltyFaq();
                break;
            default:
                // Uses the same guard as mode 3, with pointsLoading; hiding pointsIcon before
                // loadPoints runs removes the retry control while the load is underway.
                if (obj.pointsLoading) {
                    break;
                }
                obj.pointsLoading = true;
                obj.binding.pointsIcon.setVisibility(View.GONE);
                obj.loadPoints();
                break;
        }
    }
}
