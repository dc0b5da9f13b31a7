/*
 * Captures List<User> as a Gson type token, keeping the element type at runtime.
 */
package app.json

import app.participant.User
import com.google.gson.reflect.TypeToken

class EitherListTypeToken : TypeToken<List<User>>()
