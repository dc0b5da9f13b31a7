/*
 * Sends clicks on UserProfileMergedActivity's views to its static handlers, using an integer type
 * fixed at construction. Types 0 and 1 are the two back actions, and everything else shows the
 * congratulations dialog.
 */
package com.telvavia.phone.advice.newProfile.ui;

import android.view.View;

public final class UserProfileMergedClickListener implements View.OnClickListener {
    public final int type;
    public final UserProfileMergedActivity activity;

    public UserProfileMergedClickListener(UserProfileMergedActivity userProfileMergedActivity, int i) {
        this.type = i;
        this.activity = userProfileMergedActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                UserProfileMergedActivity.forwardBackButtonClick(this.activity, view);
                break;
            case 1:
                UserProfileMergedActivity.forwardBackPressedClick(this.activity, view);
                break;
            default:
                // Any unknown type falls through to this dialog, so a wrong type value opens it
                // instead of failing.
                UserProfileMergedActivity.forwardShowCongratulationsDialog(this.activity, view);
                break;
        }
    }
}
