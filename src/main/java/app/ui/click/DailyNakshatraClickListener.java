/*
 * One click listener shared by several DailyNakshatraActivity controls, with actionId choosing
 * what happens. Id 0 performs back navigation. Any other id reloads the data: when connected, it
 * hides the internet error view and requests the daily nakshatra details again using the saved
 * AdviceUtils values; otherwise it shows the error view, hides the report and shows a long toast.
 */
package app.ui.click;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvavia.phone.advice.calrolix.dailynakshatra.DailyNakshatraActivity;
import com.telvavia.phone.advice.utils.AdviceUtils;

public final class DailyNakshatraClickListener implements View.OnClickListener {
    /**
     * Id 1 and the default branch run identical code, so any id other than 0 behaves the same.
     */
    public final int actionId;
    public final DailyNakshatraActivity activity;

    public DailyNakshatraClickListener(DailyNakshatraActivity dailyNakshatraActivity, int i) {
        this.actionId = i;
        this.activity = dailyNakshatraActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DailyNakshatraActivity dailyNakshatraActivity = this.activity;
                int i = DailyNakshatraActivity.NONE;
                dailyNakshatraActivity.onBackPressed();
                return;
            case 1:
                // Connectivity is checked on every click, so a tap after the connection returns
                // triggers a new request.
                if (this.activity.connectionHelper.isConnected()) {
                    this.activity.binding.internetError.setVisibility(View.GONE);
                    DailyNakshatraActivity dailyNakshatraActivity2 = this.activity;
                    // The two saved doubles are narrowed to float for this call, and the savedInt
                    // fields go in the order 6, 7, 10, 8, 9, which must match the method's
                    // parameters.
                    dailyNakshatraActivity2.dailyNakshatraApi.getdailynakshatraresponseDetails(dailyNakshatraActivity2.userData, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                } else {
                    this.activity.binding.internetError.setVisibility(View.VISIBLE);
                    this.activity.binding.reportDetails.setVisibility(View.GONE);
                    // The message comes from a string resource id, and LENGTH_LONG keeps it on
                    // screen longer than LENGTH_SHORT would.
                    Toast.makeText(this.activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                return;
            default:
                if (this.activity.connectionHelper.isConnected()) {
                    this.activity.binding.internetError.setVisibility(View.GONE);
                    DailyNakshatraActivity dailyNakshatraActivity3 = this.activity;
                    dailyNakshatraActivity3.dailyNakshatraApi.getdailynakshatraresponseDetails(dailyNakshatraActivity3.userData, AdviceUtils.savedInt6, AdviceUtils.savedInt7, AdviceUtils.savedInt10, AdviceUtils.savedInt8, AdviceUtils.savedInt9, (float) AdviceUtils.savedDouble3, (float) AdviceUtils.savedDouble4, AdviceUtils.savedFloat2);
                } else {
                    this.activity.binding.internetError.setVisibility(View.VISIBLE);
                    this.activity.binding.reportDetails.setVisibility(View.GONE);
                    Toast.makeText(this.activity, 2132017674, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
