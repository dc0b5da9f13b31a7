package sdkinternal

import android.content.Context
import com.facebook.internal.AttributionIdentifiers

/** The attribution identifiers (advertising id and the like) of this device, when readable. */
object IdentifiersProvider {
    @JvmStatic
    fun load(context: Context): AttributionIdentifiers? = AttributionIdentifiers.getAttributionIdentifiers(context)
}
