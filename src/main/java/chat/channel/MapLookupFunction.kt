/*
 * For t 0 returns the channel member under key, or null; any other tag returns whether key is a
 * member, and false when key is null.
 */
package chat.channel

import app.participant.User

class MapLookupFunction(val key: String?, val channel: GroupChannel, val t: Int) :
    (Map<String, User?>) -> Any? {
    override fun invoke(users: Map<String, User?>): Any? {
        return when (t) {
            0 -> key?.let { channel.members[key] }
            else -> key?.let { channel.members.containsKey(key) } ?: false
        }
    }
}
