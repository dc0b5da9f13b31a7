package manglikui;

import android.view.View;

import com.telvavia.phone.advice.matchmaking.matchGallaro.MatchGallaroActivity;

/**
 * Clicks of the gallaro match screen: position 0 (the toolbar's back image) goes back; any other
 * position (the no-internet layout, the icon) builds the screen again, which requests the report
 * when connected.
 */
public final class ManualLocationRunnable implements View.OnClickListener {
    public final MatchGallaroActivity activity;
    public final int position;

    public ManualLocationRunnable(MatchGallaroActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            activity.onBackPressed();
        } else {
            activity.recreate();
        }
    }
}
