/*
 * Sets the multiple-files message and error pair before counting down the latch, so the awaiting
 * thread reads a complete result.
 */
package chat.channel

import app.message.MultipleFilesMessage
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ResultSetter(
    private val result: Ref.ObjectRef<Pair<MultipleFilesMessage?, SendbirdException?>>,
    private val lock: CountDownLatch
) {

    fun onResult(message: MultipleFilesMessage?, error: SendbirdException?) {
        result.element = Pair(message, error)
        lock.countDown()
    }
}
