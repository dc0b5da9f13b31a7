package com.telvavia.phone.advice.main.ui.fragments

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.telvavia.phone.advice.apicall.notificationsummary.notificationapibean.NotificationUpdateMainResponse
import com.telvavia.phone.advice.main.network.ApiState
import com.telvavia.phone.advice.utils.AppUtils

/**
 * Observer of the notification list; it flags newer notifications as unseen.
 */
class NotificationUpdateObserver(
    private val activityRequired: FragmentActivity,
    private val owner: FragmentHome4
) : Function1<ApiState<out NotificationUpdateMainResponse>, Unit> {
    override fun invoke(state: ApiState<out NotificationUpdateMainResponse>) {
        when (state) {
            is ApiState.Success -> {
                val notificationData = state.data?.data
                val context: Context? = activityRequired
                if (notificationData != null) {
                    // This reads -1 when nothing is stored, so on first run any non-negative id
                    // counts as new. The value is read once, before the check.
                    val lastNotificationId = context?.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
                        ?.getInt("Notification_Check", -1) ?: -1
                    // The drawer header's count: the notifications newer than the last one seen.
                    owner.mSharedViewModel.setUserPointsData(notificationData.list.count { lastNotificationId < it.notificationId })
                    // When the highest id is above the stored one, it is written and new notifications
                    // are flagged.
                    val notiId = notificationData.list.maxOfOrNull { it.notificationId.toInt() } ?: -1
                    if (lastNotificationId < notiId) {
                        if (context != null) {
                            val editor = context.getSharedPreferences(
                                "com.telvavia.phone.advice",
                                Context.MODE_PRIVATE
                            ).edit()
                            editor.putInt("Notification_Check", notiId)
                            editor.apply()
                        }

                        if (context != null) {
                            val editor1 =
                                context.getSharedPreferences("com.telvavia.phone.advice", Context.MODE_PRIVATE)
                                    .edit()
                            // Clearing the click flag and telling the shared view model marks
                            // the new notification as not yet opened.
                            editor1.putBoolean("Notification_Click", false)
                            editor1.apply()
                        }
                        owner.mSharedViewModel.isNewNotification(true)
                    }

                }
            }

            is ApiState.Error -> {
                AppUtils.showToast(
                    activityRequired, state.message!!
                )
            }

            is ApiState.Loading -> {}
        }
    }
}
