package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvavia.phone.advice.R;

/**
 * The feature-request thanks screen: it thanks the user for the request, and a tap closes it with a
 * fade.
 */
public class ThanksActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView thanks = new TextView(this);
        thanks.setGravity(Gravity.CENTER);
        thanks.setText(R.string.ibg_feature_request_thanks);
        thanks.setOnClickListener(v -> {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        setContentView(thanks);
    }
}
