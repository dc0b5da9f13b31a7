package survey2

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** Checks on views and steps shared by the repro step and survey code. */
object SurveyUtils {
    @JvmStatic
    fun hasText(view: TextView): Boolean = !TextUtils.isEmpty(view.text)

    @JvmStatic
    fun hasContentDescription(view: View): Boolean = !TextUtils.isEmpty(view.contentDescription)

    /** A future already done with [task]: the step needs no more work. */
    @JvmStatic
    fun runTaskNow(task: Any?): Future<*> = CompletableFuture.completedFuture(task)

    /** Milliseconds on the monotonic clock, for durations measured across network calls. */
    @JvmStatic
    fun getNetworkTimeMillis(): Long = SystemClock.elapsedRealtime()
}
