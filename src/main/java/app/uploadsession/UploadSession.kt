package app.uploadsession

import java.security.MessageDigest

/**
 * One upload's session: the digest of the bytes sent so far.
 */
class UploadSession(algorithm: String = "MD5") {
    @JvmField
    val digest: MessageDigest = MessageDigest.getInstance(algorithm)
}
