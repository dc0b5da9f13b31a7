package handlers

import app.participant.User
import com.sendbird.android.exception.SendbirdException

/** Told the outcome of a request for a user: the user, or the error. */
fun interface UserHandler {
    fun onResult(user: User?, e: SendbirdException?)
}
