/*
 * Stores the error in the shared ref, then counts down the latch, so a thread waiting on it reads
 * the result after it is set.
 */
package chat.channel

import app.callbacks.ErrorCallback
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class BlockingErrorCallback(
    private val result: Ref.ObjectRef<SendbirdException?>,
    private val lock: CountDownLatch
) : ErrorCallback {

    // region ErrorCallback
    override fun onError(error: SendbirdException?) {
        result.element = error
        lock.countDown()
    }

    // endregion
}
