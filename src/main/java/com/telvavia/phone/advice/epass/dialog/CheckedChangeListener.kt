/*
 * Routes a checked-state change to one of three handlers, picked by the integer kind given at
 * construction. The owner and payload are untyped and are cast to the types that kind implies.
 * Kinds 0 and 1 forward the whole event to a static handler. Any other kind writes the new state
 * onto the owner item itself.
 */
package com.telvavia.phone.advice.epass.dialog

import android.widget.CompoundButton
import app.binding.MqEpassPaymentOptionBinding
import app.blog.MandatoryCheckCallback
import app.bugreport2.BaseExperienceView
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter

class CheckedChangeListener(
    val kind: Int,
    val owner: Any,
    val payload: Any,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // The kind must agree with the owner and payload types, or the cast throws a
        // ClassCastException when the box is toggled.
        when (kind) {
            0 -> MQEPassPaymentOptionBottomSheet.onCheckBoxChanged(
                owner as MQEPassPaymentOptionBottomSheet,
                payload as MqEpassPaymentOptionBinding,
                buttonView,
                isChecked,
            )

            1 -> FollowNotificationAdapter.onMuteToggled(
                owner as FollowNotificationAdapter,
                payload as FollowNotificationAdapter.NotificationViewHolder,
                buttonView,
                isChecked,
            )

            else -> {
                // Every kind other than 0 or 1 ends up here.
                val item = owner as com.instabug.bug.userConsent.UserConsent
                val callback = payload as MandatoryCheckCallback
                item.isChecked = isChecked
                // Only mandatory items notify the view; optional ones just store their new state.
                if (item.isMandatory) {
                    (callback.target as BaseExperienceView).onMandatoryCheckStateChanged()
                }
            }
        }
    }
}
