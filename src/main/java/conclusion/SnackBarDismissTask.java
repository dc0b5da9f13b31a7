package conclusion;

import android.content.Intent;
import android.view.View;

import com.telvavia.phone.advice.matchmaking.ashtkoota.AshtkootaActivity;
import com.telvavia.phone.advice.matchmaking.matchGallaro.MatchGallaroActivity;
import com.telvavia.phone.advice.matchmaking.matchGallaroConclusion.MatchGallaroConclusionActivity;

/**
 * Clicks of the match conclusion screen: position 0 (the toolbar's back image) and 4 (the back
 * icon) go back; 1 (the ashtakoota panel) opens the ashtakoota report and 2 (the gallaro panel) the
 * gallaro match; 3 (the no-internet layout) runs the screen's setup again, which requests the
 * report when connected.
 */
public final class SnackBarDismissTask implements View.OnClickListener {
    public final MatchGallaroConclusionActivity activity;
    public final int position;

    public SnackBarDismissTask(MatchGallaroConclusionActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 1:
                activity.startActivity(new Intent(activity, AshtkootaActivity.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, MatchGallaroActivity.class));
                break;
            case 3:
                activity.recreate();
                break;
            default:
                activity.onBackPressed();
        }
    }
}
