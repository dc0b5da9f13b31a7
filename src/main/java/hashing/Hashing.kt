package hashing

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/** Hash helpers: a hex digest of bytes, and the MurmurHash3 steps a hashCode is built from. */
object Hashing {

    /** The lower-case hex digest of bytes under algorithm ("MD5", ...), or null when it is unknown. */
    @JvmStatic
    fun digest(algorithm: String, bytes: ByteArray): String? =
        try {
            MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
        } catch (e: NoSuchAlgorithmException) {
            null
        }

    /** Mixes one value into the running hash. */
    @JvmStatic
    fun mix(hash: Int, data: Int): Int {
        var k = data * -0x3361d2af
        k = Integer.rotateLeft(k, 15) * 0x1b873593
        val h = Integer.rotateLeft(hash xor k, 13)
        return h * 5 + -0x19ab949c
    }

    /** Finishes the hash of count mixed values. */
    @JvmStatic
    fun finalizeHash(hash: Int, count: Int): Int {
        var h = hash xor count
        h = (h xor (h ushr 16)) * -0x7a143595
        h = (h xor (h ushr 13)) * -0x3d4d51cb
        return h xor (h ushr 16)
    }
}
