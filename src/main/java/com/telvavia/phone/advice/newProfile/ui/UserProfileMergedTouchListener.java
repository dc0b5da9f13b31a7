/*
 * Sends touch events to one of two static handlers on UserProfileMergedActivity, chosen by an
 * integer type fixed at construction. The handler's boolean is returned as is, and Android treats
 * true as the event being consumed.
 */
package com.telvavia.phone.advice.newProfile.ui;

import android.view.MotionEvent;
import android.view.View;

public final class UserProfileMergedTouchListener implements View.OnTouchListener {
    public final int type;
    public final UserProfileMergedActivity activity;

    public UserProfileMergedTouchListener(UserProfileMergedActivity userProfileMergedActivity, int i) {
        this.type = i;
        this.activity = userProfileMergedActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Type 0 uses forwardTouch; every other value goes to the set-data touch handler.
        switch (this.type) {
            case 0:
                return UserProfileMergedActivity.forwardTouch(this.activity, view, motionEvent);
            default:
                return UserProfileMergedActivity.forwardSetDataTouchListener(this.activity, view, motionEvent);
        }
    }
}
