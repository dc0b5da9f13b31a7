/*
 * Chat command holding the Sendbird exception behind a disconnect, possibly null.
 */
package chat.commands

import com.sendbird.android.exception.SendbirdException

data class InternalDisconnectedCommand(val cause: SendbirdException?) : ChatCommand()
