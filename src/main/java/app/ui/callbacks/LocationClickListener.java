/*
 * Handles taps on the location screen, with kind choosing between two actions that both start by
 * hiding the status views. Kind 0 asks appSettingApiCall for key details and logs an analytics
 * event. Any other kind logs a click and, when AdviceUtils.canProceed allows, launches one of two
 * place-search activities through permissionLauncher, chosen by locationIqError.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvavia.phone.advice.javaclass.OldSearchPlaceActivity;
import com.telvavia.phone.advice.javaclass.SearchPlace;
import com.telvavia.phone.advice.javaclass.UserLocation;
import com.telvavia.phone.advice.utils.AdviceUtils;

import crash.CrashReporter;

public final class LocationClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch; every other value runs the manual-search branch.
     */
    public final int kind;
    public final UserLocation location;

    public LocationClickListener(UserLocation location, int i) {
        this.kind = i;
        this.location = location;
    }

    @Override
    public final void onClick(View view) {
        UserLocation this_ = location;
        switch (kind) {
            case 0:
                this_.binding.messageText.setVisibility(View.GONE);
                this_.binding.progressBar.setVisibility(View.GONE);
                this_.binding.locationImage.setVisibility(View.GONE);
                this_.binding.connectButton.setVisibility(View.GONE);
                // No location request is made here; the flow continues from whatever getKeyDetail
                // triggers.
                this_.appSettingApiCall.getKeyDetail();

                try {
                    Bundle params = new Bundle();
                    // An analytics failure is caught and reported, so the tap still completes.
                    this_.firebaseAnalytics.a(params, "UserCurrent_loc_buttonclick");
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                }
                break;
            default:
                ((ProgressBar) this_.binding.progressBar).setVisibility(View.GONE);
                ((TextView) this_.binding.messageText).setVisibility(View.GONE);
                ((ImageView) this_.binding.locationImage).setVisibility(View.GONE);
                ((TextView) this_.binding.connectButton).setVisibility(View.GONE);
                com.instabug.bug.SharedHelpers.logEvent(this_.firebaseAnalytics, "UL_Manual_Click_Place");
                // When blocked, only a toast appears and the status views stay hidden.
                if (AdviceUtils.canProceed) {
                    Intent mIntent;
                    // A set locationIqError picks OldSearchPlaceActivity and logs an extra event;
                    // otherwise SearchPlace is used.
                    if (this_.locationIqError) {
                        Bundle params = new Bundle();
                        this_.firebaseAnalytics.a(params, "Search_Place_GoogleApiCall");
                        mIntent = new Intent(this_, OldSearchPlaceActivity.class);
                    } else {
                        mIntent = new Intent(this_, SearchPlace.class);
                    }
                    this_.permissionLauncher.launch(mIntent);
                } else {
                    Toast.makeText(this_, this_.getResources().getString(2132017296),
                            Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
