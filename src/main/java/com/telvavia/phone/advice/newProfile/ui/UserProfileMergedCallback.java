/*
 * One class covers the location, permission and place-picker callbacks of
 * UserProfileMergedActivity. Each callback passes its event to a static method on the activity,
 * and the integer type given at construction picks the method. The same type value means different
 * things in each callback, so an instance is only meaningful for the role it was created for.
 */
package com.telvavia.phone.advice.newProfile.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class UserProfileMergedCallback implements OnFailureListener, OnCompleteListener, ActivityResultCallback {
    public final int type;
    public final UserProfileMergedActivity activity;

    public UserProfileMergedCallback(UserProfileMergedActivity userProfileMergedActivity, int i) {
        this.type = i;
        this.activity = userProfileMergedActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Type 2 treats the result as an ActivityResult carrying place details. Every other type
        // casts it to a Map as a multiple-permissions result, so a type 2 instance must not be
        // used for permission requests.
        switch (this.type) {
            case 2:
                UserProfileMergedActivity.forwardActivityResultPlaceDetails(this.activity, (ActivityResult) obj);
                break;
            default:
                UserProfileMergedActivity.forwardPermissionResult(this.activity, (Map) obj);
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // Here type 1 means fetch the location. Any other value, including 2, is treated as a
        // location-settings check result.
        switch (this.type) {
            case 1:
                UserProfileMergedActivity.forwardFetchLocation(this.activity, task);
                break;
            default:
                UserProfileMergedActivity.forwardCheckLocationSettings(this.activity, task);
                break;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        UserProfileMergedActivity.forwardLastLocationError(this.activity, exc);
    }
}
