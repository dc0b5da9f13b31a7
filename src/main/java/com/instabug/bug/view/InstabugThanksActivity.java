package com.instabug.bug.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.instabug.library.core.ui.BaseFragmentActivity;
import com.telvavia.phone.advice.R;

/**
 * The bug-report SDK's thanks screen, started for a result (request 3940) once a report is sent: it
 * thanks the user, and a tap closes it with RESULT_OK and a fade.
 */
public class InstabugThanksActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView thanks = new TextView(this);
        thanks.setGravity(Gravity.CENTER);
        thanks.setText(R.string.ibg_report_thanks);
        thanks.setOnClickListener(v -> {
            setResult(Activity.RESULT_OK);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        setContentView(thanks);
    }
}
