/*
 * Records the file message and error as a pair in the shared ref before counting down the latch,
 * so a waiting thread sees the pair once released.
 */
package chat.channel

import app.callbacks.FileMessageCallback
import app.message.FileMessage
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class ChannelResultCallback(
    private val result: Ref.ObjectRef<Pair<FileMessage?, SendbirdException?>>,
    private val lock: CountDownLatch
) : FileMessageCallback {

    // region FileMessageCallback
    override fun onResult(message: FileMessage?, error: SendbirdException?) {
        result.element = Pair(message, error)
        lock.countDown()
    }

    // endregion
}
