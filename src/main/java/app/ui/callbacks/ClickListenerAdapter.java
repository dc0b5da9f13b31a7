/*
 * Each instance serves one view of the loyalty status screen, and the mode fixed at construction
 * picks the branch every tap takes. Each branch works through the held activity: its view binding,
 * its contact API field, its load methods and its static expand and collapse helpers. Any mode
 * outside 0 to 5 falls to the default branch, which calls loadLoginUserPoints(false).
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactapicall.LoyaltyContactApiCall;
import com.telvavia.phone.advice.apicall.loyaltycontactus.loyaltycontactbean.LoyaltyContactUsRequestBody;
import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity;

/**
 * The loyalty status screen's taps, by mode: 0 retries the points table, 6 retries the wallet and
 * packs, 1 sends the contact form, 2 opens the token history, 3 and 5 open or close the packs and
 * points sections, 4 (redeem) opens the packs section, where a pack is picked to redeem.
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    public final int mode;

    public final UserLoyaltyStatusActivity activity;

    public ClickListenerAdapter(UserLoyaltyStatusActivity obj, int i) {
        mode = i;
        this.activity = obj;
    }

    /**
     * Chooses by the section's current visibility: a VISIBLE section collapses, while one that is
     * GONE or INVISIBLE expands, so repeated taps alternate.
     */
    private static void toggle(View section) {
        if (section.getVisibility() == View.VISIBLE) {
            UserLoyaltyStatusActivity.collapseView(section);
        } else {
            UserLoyaltyStatusActivity.expandView(section);
        }
    }

    @Override
    public final void onClick(View view) {
        UserLoyaltyStatusActivity obj = this.activity;
        switch (mode) {
            case 0:
                obj.loadLoyaltyStatus();
                break;
            case 1:
                // Both inputs are trimmed before sending, so a field holding only spaces goes out
                // as an empty string.
                String subject = obj.binding.subjectEditText.getText().toString().trim();
                String message = obj.binding.messageEditText.getText().toString().trim();
                // A new call object is built on every tap and stored on the activity, replacing
                // any earlier one; the activity fills both constructor arguments.
                obj.loyaltyContactApi = new LoyaltyContactApiCall(obj, obj);
                obj.loyaltyContactApi.loyaltyContactUs(new LoyaltyContactUsRequestBody(subject, message));
                break;
            case 2:
                obj.startActivity(new Intent(obj, UserPassbookActivity.class));
                break;
            case 3:
                toggle(obj.binding.packsContentLayout);
                break;
            case 4:
                // Unlike mode 3, this branch only opens the section and never closes it, so a
                // redeem tap leaves an already visible packs section as it is.
                if (obj.binding.packsContentLayout.getVisibility() != View.VISIBLE) {
                    UserLoyaltyStatusActivity.expandView(obj.binding.packsContentLayout);
                }
                break;
            case 5:
                toggle(obj.binding.pointsContentLayout);
                break;
            default:
                obj.loadLoginUserPoints(false);
                break;
        }
    }
}
