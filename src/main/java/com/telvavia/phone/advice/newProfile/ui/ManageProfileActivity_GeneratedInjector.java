package com.telvavia.phone.advice.newProfile.ui;

/**
 * Hilt_ManageProfileActivity casts its component to this type to inject the activity.
 */
public interface ManageProfileActivity_GeneratedInjector {
    void injectManageProfileActivity(ManageProfileActivity manageProfileActivity);
}
