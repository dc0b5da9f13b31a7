package com.telvavia.phone.advice.newProfile.ui;

/**
 * Hilt_UserProfileMergedActivity casts its component to this type to inject the activity.
 */
public interface UserProfileMergedActivity_GeneratedInjector {
    void injectUserProfileMergedActivity(UserProfileMergedActivity userProfileMergedActivity);
}
