package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.instabug.survey.R;

import app.survey.announcements.AnnouncementCallbacks;
import app.survey.announcements.AnnouncementFragments;
import app.survey.announcements.AnnouncementHeightUpdater;
import app.survey.announcements.models.Announcement;

/**
 * The announcement screen: a panel (d) holding the announcement's fragment, started with the
 * announcement in the "announcement" extra. c is true while the screen is started; e is the
 * announcement shown; f_2 and g are the handler and task that close the screen after the fragment
 * flew out.
 */
public class AnnouncementActivity extends BaseFragmentActivity implements AnnouncementCallbacks {
    public RelativeLayout d;
    public boolean c;
    public Announcement e;
    public Handler f_2;
    public Runnable g;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.instabug_announcement_activity);
        this.d = (RelativeLayout) findViewById(R.id.instabug_announcement_panel);
        AnnouncementHeightUpdater presenter = new AnnouncementHeightUpdater(this);
        this.a_2 = presenter;
        presenter.updateContainerHeight(false);
        if (getIntent() != null && getIntent().getSerializableExtra("announcement") instanceof Announcement) {
            this.e = (Announcement) getIntent().getSerializableExtra("announcement");
            if (savedInstanceState == null) {
                AnnouncementFragments.showAnnouncement(getSupportFragmentManager(), this.e);
            }
        }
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
        Handler handler = this.f_2;
        if (handler != null && this.g != null) {
            handler.removeCallbacks(this.g);
        }
        super.onDestroy();
    }
}
