package com.instabug.library.internal.video;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PermissionExemptActivity;

/**
 * The bug-report SDK's screen-recording permission request: it asks the system for screen capture
 * and closes, without a transition, once the user answered.
 */
public class RequestPermissionActivity extends AppCompatActivity implements PermissionExemptActivity {

    static final int REQUEST_SCREEN_CAPTURE = 2030;

    /** Told the user's answer once (the screenshot capture sets it before asking); cleared when told. */
    public static volatile ResultListener resultListener;

    public interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (manager == null) {
            finish();
            return;
        }
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            ResultListener listener = resultListener;
            resultListener = null;
            if (listener != null) {
                listener.onResult(resultCode, data);
            }
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
