/*
 * Decrypts Base64-encoded AES/CBC messages with a 16-byte key built from a string, and queues API
 * requests for background sending. sendRequest wraps the request in a type-0 CallableTask, which
 * later runs it through the RequestManager and passes the result to the callback.
 */
package app.request

import api.ApiRequest
import app.executor.ExecutorHelper
import app.logging2.Logger2
import app.socket.CommandCallback
import android.text.TextUtils
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesUtils {
    val iv: ByteArray = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)

    /**
     * The key's default-charset bytes go into a fixed 16-byte array. A 20-byte key keeps its first
     * 16 bytes; a 5-byte key fills 5 bytes and the other 11 stay zero. A null or empty key gives
     * null.
     */
    fun createKey(key: String?): SecretKeySpec? {
        if (TextUtils.isEmpty(key)) {
            return null
        } else {
            val keyBytes = ByteArray(16)
            val bytes = key!!.toByteArray()
            var len = bytes.size;
            if (keyBytes.size < len) len = keyBytes.size;
            System.arraycopy(bytes, 0, keyBytes, 0, len);
            return SecretKeySpec(keyBytes, "AES");
        }
    }

    /**
     * An empty message comes back unchanged. Otherwise it is Base64-decoded without line wrapping,
     * decrypted, and decoded with the platform default charset.
     */
    @Throws(Exception::class)
    fun decrypt(key: String?, base64Message: String): String {
        if (base64Message.isEmpty()) {
            return base64Message
        }
        val secretKeySpec = createKey(key)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(iv))
        val decryptedData = Base64.decode(base64Message, Base64.NO_WRAP);
        val decryptedBytes = cipher.doFinal(decryptedData);
        return String(decryptedBytes);
    }

    fun sendRequest(
        eventStore: RequestManager,
        requestEnvelope: ApiRequest,
        callback: CommandCallback?
    ) {
        val requestId = null
        val message = "Request: ${requestEnvelope.requestName()} (request: $requestEnvelope). requestId: $requestId"
        Logger2.logFormatted(message)

        // Reconnects before queueing, so the task does not start while the manager is
        // disconnected.
        eventStore.reconnectIfDisconnected()

        val apiTask = CallableTask(
            eventStore,
            requestEnvelope,
            callback,
            requestId,
            0
        )

        // Runs later on the manager's apiTaskExecutor, so this method returns before the callback
        // fires.
        ExecutorHelper.submit(eventStore.apiTaskExecutor, apiTask)
    }
}
