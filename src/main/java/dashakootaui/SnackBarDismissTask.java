package dashakootaui;

import android.view.View;

import com.telvavia.phone.advice.matchmaking.dashtkoota.DashakootaActivity;

/**
 * Clicks of the dashakoota screen: position 0 (the toolbar's back image) goes back; any other
 * position (the no-internet layout, the icon) runs the screen's setup again, which requests the
 * points when connected.
 */
public final class SnackBarDismissTask implements View.OnClickListener {
    public final DashakootaActivity activity;
    public final int position;

    public SnackBarDismissTask(DashakootaActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (position == 0) {
            activity.onBackPressed();
        } else {
            activity.init();
        }
    }
}
