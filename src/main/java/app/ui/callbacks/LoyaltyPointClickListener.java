/*
 * Handles two clicks on a WiningLoyaltyPoint screen, chosen by a mode fixed at construction. Mode
 * 0 may start loading; any other mode logs an analytics event and moves to
 * UserLoyaltyStatusActivity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvavia.phone.advice.javaclass.UserLoyaltyStatusActivity;
import com.telvavia.phone.advice.javaclass.WiningLoyaltyPoint;

public final class LoyaltyPointClickListener implements View.OnClickListener {

    public final int mode;

    public final WiningLoyaltyPoint activity;

    public LoyaltyPointClickListener(WiningLoyaltyPoint obj, int i) {
        mode = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        WiningLoyaltyPoint obj = this.activity;
        switch (mode) {
            case 0:
                // Loading starts only when the submit button's label equals the given string
                // resource, ignoring case. Any other label makes the click do nothing.
                if (((TextView) obj.binding.btnFpsSubmit).getText().toString().equalsIgnoreCase(obj.getResources().getString(2132018921))) {
                    obj.showLoading();
                }
                break;
            default:
                int noValue = WiningLoyaltyPoint.NO_VALUE;
                Bundle bundle = new Bundle();

                obj.mFirebaseAnalytics.logEvent("Claiming_Screen_MyLoyalty", bundle);
                obj.startActivity(new Intent(obj, UserLoyaltyStatusActivity.class));
                // Finishing after startActivity removes this screen from the back stack, so
                // pressing back does not return to it.
                obj.finish();
                break;
        }
    }
}
