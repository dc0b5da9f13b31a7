/*
 * Persists session key info into the SharedPreferences that StoreFactory kind 0 opens lazily.
 * saveSessionKey first stores the Base64 form of the given key as a seed; Session passes its user
 * ID as that key. It then builds JSON with the session key and the comma-joined service values.
 * That JSON is encrypted with AES/CBC, using a key derived from the seed and the IV from
 * CipherParams, and the Base64 ciphertext is stored.
 */
package session

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.holder.SessionKeyInfo
import app.logging2.LogLevel2
import app.logging2.Logger2
import app.request.CipherParams
import com.google.gson.JsonObject
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class SessionKeyStore(
    context: Context
) {

    private val preferencesLazy =
        lazy(StoreFactory(context, 0))

    /**
     * The cast is needed because the factory returns Any; kind 0 yields SharedPreferences.
     */
    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences

    fun saveSessionKey(
        key: String,
        info: SessionKeyInfo
    ) {
        try {
            Base64.encodeToString(
                    key.toByteArray(), Base64.NO_WRAP
            ).let { seedString ->

                preferences
                        .edit()
                        .putString("PREFERENCE_KEY_SEED", seedString)
                        .apply()
                JsonObject()
                        .apply {
                            addProperty(
                                    "session_key", info.sessionKey
                            )
                            // Each service contributes its value, so entries with the values a and
                            // b are stored as "a,b".
                            addProperty(
                                "services", info.services
                                .joinToString(",", transform = ServiceWeightSelector.weightExtractor)
                            )
                        }
                        .toString()
                .let {
                    var m = it;
                    // Only non-empty text is encrypted; otherwise m keeps the plain text, and that
                    // is what gets stored.
                    if (!it.isNullOrEmpty()) {
                        CipherParams
                                .keySpec(seedString)
                                .let {
                                    Cipher.getInstance("AES/CBC/PKCS5Padding" as String)
                                            .apply {
                                                init(Cipher.ENCRYPT_MODE, it, IvParameterSpec(CipherParams.iv))
                                            }
                                            .let {
                                                Base64.encodeToString(
                                                        it.doFinal(m.toByteArray()),
                                                        Base64.NO_WRAP
                                                )
                                            }
                                            .let {
                                                m = it
                                            }
                                }

                    }
                    preferences
                            .edit()
                            .putString("PREFERENCE_KEY_SESSION_KEY", m)
                            .apply()
                }
            }
        } catch (ex: Exception) {
            // Any failure is logged and swallowed. If it happens after the seed write, the new
            // seed is kept while the stored session key stays unchanged.
            Logger2.log(
                    Logger2.defaultTag.tag(),
                    LogLevel2.ERROR,
                    Logger2.stackTraceString(ex)
            )
        }
    }

}
