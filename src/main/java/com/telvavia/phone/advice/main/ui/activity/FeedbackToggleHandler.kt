/*
 * Stores the feedback toggle as the string "true" or "false" in the notification preference. A
 * success with null data, or with a data flag of false, stores "false". Error and loading leave
 * the stored value as it was.
 */
package com.telvavia.phone.advice.main.ui.activity

import app.preferences.AppPreferences
import com.telvavia.phone.advice.main.model.toggle.ToggleResponse
import com.telvavia.phone.advice.main.network.ApiState

class FeedbackToggleHandler(
    private val activity: MainActivity
) : Function1<ApiState<ToggleResponse>, Unit> {

    override fun invoke(state: ApiState<ToggleResponse>) {
        when (state) {
            is ApiState.Success -> {
                val toggleResponse = state.data
                if (toggleResponse != null && toggleResponse.data) {
                    AppPreferences.setNotification(activity, "true")
                } else {
                    AppPreferences.setNotification(activity, "false")
                }
            }
            is ApiState.Error -> {

            }
            is ApiState.Loading -> {

            }
        }
    }
}
