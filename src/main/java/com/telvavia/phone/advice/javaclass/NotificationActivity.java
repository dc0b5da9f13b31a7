/*
 * Sets up the notifications screen. After its views are bound, the layout's toolbar becomes the
 * action bar, with an up arrow and no platform title, and the up arrow closes the activity.
 */
package com.telvavia.phone.advice.javaclass;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.baseclass.BaseActivityMain;

import butterknife.ButterKnife;

/**
 * The notifications screen: its toolbar with the title and a back arrow that closes it.
 */
public class NotificationActivity extends BaseActivityMain {
    // Views bound by NotificationActivity_ViewBinding.
    TextView toolbar_title;
    Toolbar tool_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // without it toolbar_title and tool_bar stay null.
        ButterKnife.bind(this);
        // Must come before getSupportActionBar, or the up arrow and title settings below are
        // skipped.
        setSupportActionBar(tool_bar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // The action bar's own title is hidden above, so the text goes in this view.
        toolbar_title.setText(R.string.screens_notifications);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow reports android.R.id.home; returning true marks it handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
