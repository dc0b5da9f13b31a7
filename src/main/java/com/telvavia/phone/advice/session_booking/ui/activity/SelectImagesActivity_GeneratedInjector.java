/*
 * Contract through which the activity component injects SelectImagesActivity's fields.
 */
package com.telvavia.phone.advice.session_booking.ui.activity;

public interface SelectImagesActivity_GeneratedInjector {
    void injectSelectImagesActivity(SelectImagesActivity selectImagesActivity);
}
