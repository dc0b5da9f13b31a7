package koota;

import android.view.View;

import com.telvavia.phone.advice.matchmaking.ashtkoota.AshtkootaActivity;

/**
 * Clicks of the ashtakoota screen: position 0 (the toolbar's back image) goes back; any other
 * position (the no-internet layout, the icon) runs the screen's setup again, which requests the
 * points when connected.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AshtkootaActivity activity;
    public final int position;

    public ActionClickListener(AshtkootaActivity activity, int position) {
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
