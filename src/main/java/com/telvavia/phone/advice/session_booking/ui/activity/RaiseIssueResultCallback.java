/*
 * Routes activity results back to RaiseIssueActivity. One class serves two registered launchers,
 * and kind chooses the static handler that receives the result.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class RaiseIssueResultCallback implements ActivityResultCallback {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final RaiseIssueActivity activity;

    public RaiseIssueResultCallback(RaiseIssueActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // With kind 0 the result must be a Uri for the image handler; any other value expects a
        // Map for the permission handler. A result of the wrong type fails the cast.
        switch (this.kind) {
            case 0:
                RaiseIssueActivity.setImageLauncher$lambda$1(this.activity, (Uri) obj);
                return;
            default:
                RaiseIssueActivity.permissionResult$lambda$2(this.activity, (Map) obj);
                return;
        }
    }
}
