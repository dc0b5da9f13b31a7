package com.instabug.survey.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.survey.R;

import host.SurveyHost;
import model.Survey;

/**
 * Base of the survey screen: a panel (d) at the bottom of a see-through activity holding the
 * survey's fragments in instabug_fragment_container. c is true while the screen is started and
 * may change its fragments; j counts the survey screens alive.
 */
public abstract class BaseSurveyActivity extends BaseFragmentActivity implements SurveyHost {
    public static int j;

    public RelativeLayout d;
    public boolean c;
    public Survey f_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        j++;
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.c = true;
    }

    @Override
    protected void onStop() {
        this.c = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        j--;
        super.onDestroy();
    }

    /** Closes the survey screen; without animation the activity leaves at once. */
    public void H(boolean animate) {
        finish();
        if (!animate) {
            overridePendingTransition(0, 0);
        }
    }

    /** Shows this fragment in the panel in place of the current one. */
    public void I(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.instabug_fragment_container, fragment).commit();
    }

    /** Ends a store-rating survey: opens the app's store page, then closes the screen. */
    public void J(Survey survey) {
        if (survey != null && survey.userInteraction != null) {
            survey.userInteraction.dismissed = false;
            survey.userInteraction.shouldShowAgain = false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        H(false);
    }

    /** The user closed the survey from its page: the screen goes, animated when asked. */
    public void K(boolean animate) {
        H(animate);
    }

    /** Dims (true) or clears (false) the screen behind the survey panel. */
    public void L(boolean dim) {
        if (getWindow() != null) {
            getWindow().setDimAmount(dim ? 0.5f : 0.0f);
            if (dim) {
                getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
    }
}
