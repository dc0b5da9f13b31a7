/*
 * Sends activity results back to SelectImagesActivity. A single class serves both the image
 * launcher and the permission request, and kind selects the handler.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

public final class SelectImagesResultCallback implements ActivityResultCallback {

    // Selects which activity callback this instance forwards to.
    public final int kind;

    public final SelectImagesActivity activity;

    public SelectImagesResultCallback(SelectImagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Kind 0 casts the result to Uri for setImageLauncher$lambda$1; any other kind casts it to
        // Map for permission results. A mismatched type throws ClassCastException.
        switch (this.kind) {
            case 0:
                SelectImagesActivity.setImageLauncher$lambda$1(this.activity, (Uri) obj);
                return;
            default:
                SelectImagesActivity.permissionResult$lambda$2(this.activity, (Map) obj);
                return;
        }
    }
}
