package app.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts (mode 2) or decrypts (mode 1) stored values with AES-GCM under the key set by init; the
 * IV goes before the ciphertext, all Base64. Without a key, values pass unchanged. A value that does
 * not decrypt gives null.
 */
object ValueCipher {
    const val DECRYPT = 1
    const val ENCRYPT = 2

    private const val IV_LENGTH = 12

    @Volatile
    private var key: SecretKeySpec? = null

    /**
     * Sets the AES key (16, 24 or 32 bytes).
     */
    @JvmStatic
    fun init(secret: ByteArray) {
        key = SecretKeySpec(secret, "AES")
    }

    @JvmStatic
    fun transform(mode: Int, text: String?): String? {
        if (text == null) return null
        val k = key ?: return text
        return try {
            if (mode == ENCRYPT) {
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, k)
                val sealed = cipher.iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8))
                Base64.encodeToString(sealed, Base64.NO_WRAP)
            } else {
                val sealed = Base64.decode(text, Base64.NO_WRAP)
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, k, GCMParameterSpec(128, sealed, 0, IV_LENGTH))
                String(cipher.doFinal(sealed, IV_LENGTH, sealed.size - IV_LENGTH), Charsets.UTF_8)
            }
        } catch (e: Exception) {
            null
        }
    }
}
