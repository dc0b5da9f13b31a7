/*
 * Handles the clicks on the biorhythm details screen. Mode 1 goes back, and every other mode
 * retries loading the details. A retry checks the network first: when connected, it hides the
 * no-internet layout and requests the details again with the stored user token and the saved
 * values from the utils class. When offline, it shows the no-internet layout, hides the content
 * and shows a long toast.
 */
package sylefen;

import android.view.View;
import android.widget.Toast;

import com.telvavia.phone.advice.calrolix.biorhythm.biorhythmdetailsActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class BiorhythmClickListener implements View.OnClickListener {

    public final biorhythmdetailsActivity activity;
    public final int mode;

    public BiorhythmClickListener(biorhythmdetailsActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The connectivity check comes before any request, so an offline click never calls
                // the API.
                if (activity.networkChecker.isConnected()) {
                    activity.binding.noInternetLayout.setVisibility(view.GONE);
                    // The two saved doubles are narrowed to float to match the API signature. Only
                    // the no-internet layout is hidden here, and the content layout's visibility
                    // is not changed.
                    activity.biorhythmStatusApi.getBiorhythmDetails(activity.userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                    return;
                }
                // When offline, the content is hidden and the no-internet layout is shown, so only
                // that layout stays visible.
                activity.binding.noInternetLayout.setVisibility(view.VISIBLE);
                activity.binding.contentLayout.setVisibility(view.GONE);
                Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                return;
            case 1:
                int i = biorhythmdetailsActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            // This default path repeats mode 0 exactly, so any mode other than 1 acts as a retry.
            default:
                if (activity.networkChecker.isConnected()) {
                    activity.binding.noInternetLayout.setVisibility(view.GONE);
                    activity.biorhythmStatusApi.getBiorhythmDetails(activity.userToken, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                    return;
                }
                activity.binding.noInternetLayout.setVisibility(view.VISIBLE);
                activity.binding.contentLayout.setVisibility(view.GONE);
                Toast.makeText(activity, 2132017674, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
