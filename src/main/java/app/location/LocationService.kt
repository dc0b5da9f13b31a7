package app.location

import android.os.IBinder
import android.os.Parcel

/**
 * The remote location service: parcels for its calls, sent one-way through its binder.
 */
class LocationService(private val remote: IBinder, private val descriptor: String = "com.google.android.gms.location.internal.IGoogleLocationManagerService") {
    fun obtainParcel(): Parcel {
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(descriptor)
        return parcel
    }

    fun transactOneWay(code: Int, parcel: Parcel) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
