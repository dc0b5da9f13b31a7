package com.instabug.survey.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.capture2.WorkerTask;
import app.survey2.SurveyPresenter;
import app.tasks2.BundleSender;
import com.instabug.survey.R;

import model.Survey;

/**
 * The survey screen. It is started with the survey in the "survey" extra and shows it in the
 * panel d; presenter is the presenter its fragments reach through the activity (a_2). Once the
 * screen is up, the SDK's show step (WorkerTask kind 6) puts the survey's fragment in the panel.
 */
public class SurveyActivity extends BaseSurveyActivity {
    public BundleSender presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_survey_activity);
        this.d = (RelativeLayout) findViewById(R.id.instabug_survey_activity_panel);
        if (getIntent() != null && getIntent().getSerializableExtra("survey") instanceof Survey) {
            this.f_2 = (Survey) getIntent().getSerializableExtra("survey");
        }
        this.presenter = new SurveyPresenter(this);
        this.a_2 = this.presenter;
        new Handler(Looper.getMainLooper()).post(new WorkerTask(6, this, savedInstanceState));
    }

    /** Lets the panel take the whole screen (true) or only what its content needs (false). */
    public void updateLayout(boolean fill) {
        RelativeLayout panel = this.d;
        if (panel == null) {
            return;
        }
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.height = fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        panel.setLayoutParams(params);
    }
}
