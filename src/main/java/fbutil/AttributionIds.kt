package fbutil

import android.content.Context
import com.facebook.internal.AttributionIdentifiers

/**
 * The device's attribution identifiers (attribution id, advertiser id, installer), as Facebook reads
 * them; null when none can be read.
 */
object AttributionIds {
    @JvmStatic
    fun get(context: Context): AttributionIdentifiers? = AttributionIdentifiers.getAttributionIdentifiers(context)
}
