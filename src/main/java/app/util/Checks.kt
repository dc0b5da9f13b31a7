package app.util

import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil

/** Argument checks, and the exception a failed Google API status stands for. */
object Checks {
    @JvmStatic
    fun <T> requireNonNull(value: T?): T {
        if (value == null) throw NullPointerException("null reference")
        return value
    }

    @JvmStatic
    fun toException(status: Status): Exception = ApiExceptionUtil.fromStatus(status)
}
