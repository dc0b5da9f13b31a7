/*
 * Performs one small UI step on an AstroProfile screen, picked by an action code fixed at
 * construction, so the step can be queued as a Runnable and run later. Codes 0 to 6 each pick a
 * separate step, and any other code clicks the secondary action button.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.JobIntentService;

import com.telvavia.phone.advice.javaclass.AstroProfile;
import com.telvavia.phone.advice.services.AppIndexingUpdateService;

import app.timer.ScreenCountdownTimer;

public final class AstroProfileTask implements Runnable {
    public final int action;
    public final AstroProfile profile;

    public AstroProfileTask(AstroProfile astroProfile, int action) {
        this.action = action;
        this.profile = astroProfile;
    }

    @Override
    public final void run() {
        AstroProfile profile = this.profile;
        switch (this.action) {
            case 0:
                int i = AstroProfile.DEFAULT_VALUE;
                profile.fetchUserQueueSummary();
                return;

            case 1:
                profile.binding.queueStatusLayout.loadingView.setVisibility(View.GONE);
                return;

            case 2:
                // Clears the flag together with showing the empty view and hiding the content, so
                // the flag and the visible state agree.
                profile.hasQueueData = false;
                profile.binding.queueStatusLayout.emptyView.setVisibility(View.VISIBLE);
                profile.binding.queueStatusLayout.contentView.setVisibility(View.GONE);
                return;

            case 3:
                // Dispatches the indexing data to AppIndexingUpdateService.
                if (profile.indexingAppDetails != null) {
                    try {
                        Intent extraIntent = new Intent();
                        extraIntent.putExtra("indexingAppDeta", profile.indexingAppDetails);

                        // enqueueWork uses job id 42 for AppIndexingUpdateService, and
                        // JobIntentService expects one id per service class. Any exception is
                        // printed and swallowed, so a failed enqueue leaves the screen unaffected.
                        JobIntentService.enqueueWork(profile, AppIndexingUpdateService.class, 42, extraIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;

            case 4:
                // The timer is created and started at most once; runs while a timer already exists
                // do nothing.
                if (profile.countDownTimer == null) {
                    profile.countDownTimer = new ScreenCountdownTimer(profile);
                    profile.countDownTimer.start();
                }
                return;

            case 5:
                // getLineCount returns 0 before the text has a layout, which hides the read-more
                // view. Three or more lines show it; for example, 2 lines hide it.
                if (((AppCompatTextView) profile.binding.aboutLayout.aboutText).getLineCount() >= 3) {
                    profile.binding.aboutLayout.readMoreView.setVisibility(View.VISIBLE);
                } else {
                    profile.binding.aboutLayout.readMoreView.setVisibility(View.GONE);
                }
                return;

            case 6:
                profile.binding.primaryActionButton.performClick();
                return;

            default:
                profile.binding.secondaryActionButton.performClick();
                return;
        }
    }
}
