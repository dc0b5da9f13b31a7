package app.request

import javax.crypto.spec.SecretKeySpec

/** The AES key and IV the stored session key is encrypted with, as [AesUtils] builds them. */
object CipherParams {
    @JvmStatic
    val iv: ByteArray
        get() = AesUtils.iv

    /** The AES key derived from [seed]; the seed is never empty here (a Base64 user id). */
    @JvmStatic
    fun keySpec(seed: String): SecretKeySpec =
        requireNotNull(AesUtils.createKey(seed)) { "Empty key seed" }
}
