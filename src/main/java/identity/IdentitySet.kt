package identity

/**
 * The profile keys that identify a user (e.g. Email, Identity).
 */
class IdentitySet(@JvmField val keys: Array<String>) {
    override fun toString(): String = keys.joinToString(",", "[", "]")
}
