package app.message.send

import app.event.SendResult
import app.message.BaseMessage2

/**
 * Result for a message that was sent.
 */
internal class SucceededEvent(val message: BaseMessage2) : SendResult() {

    /**
     * Shows only the display name, not the full message.
     */
    override fun toString(): String {
        return "Succeeded(message=${message.displayName})"
    }
}
