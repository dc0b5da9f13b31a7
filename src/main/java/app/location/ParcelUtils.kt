package app.location

import android.os.Parcel
import android.os.Parcelable

/**
 * Writes a nullable parcelable as a presence flag then its contents.
 */
object ParcelUtils {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }
}
