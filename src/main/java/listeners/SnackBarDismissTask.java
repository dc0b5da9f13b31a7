package listeners;

import android.view.View;

import com.telvavia.phone.advice.calrolix.favourables.favourableactivity;

/**
 * Clicks of the favourable-details screen: position 0 (the toolbar's back image) goes back; any
 * other position (the no-internet layout, its retry view) runs the screen's setup again, which
 * requests the details when connected.
 */
public final class SnackBarDismissTask implements View.OnClickListener {
    public final favourableactivity activity;
    public final int position;

    public SnackBarDismissTask(favourableactivity activity, int position) {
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
