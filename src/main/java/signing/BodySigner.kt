package signing

import java.security.MessageDigest

/**
 * Signs request bodies (SHA-256, hex); kind names the request.
 */
class BodySigner(@JvmField val logger: Any?, @JvmField val kind: Int) {
    fun sign(body: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(body).joinToString("") { "%02x".format(it) }
}
