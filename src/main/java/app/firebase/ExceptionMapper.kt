package app.firebase

import com.google.android.gms.common.api.Status

/** Turns a failed Play services status into the exception its caller reports. */
interface ExceptionMapper {
    fun toException(status: Status): Exception
}
