/*
 * Carries the dialog type delivered by a pusher event.
 */
package app.pusher

import com.telvavia.phone.advice.utils.DialogType

data class DialogPusherEventData(
    val pusherDialogType: DialogType
)
