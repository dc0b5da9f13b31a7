package app.crashlytics

import net.ellazo.Header2
import net.ellazo.RequestBuilder

/**
 * Adds a named parameter to a request being built; a null value adds nothing.
 */
object RequestParams {
    @JvmStatic
    fun putParam(name: String, value: Any?, builder: RequestBuilder) {
        if (value != null) {
            builder.addParam(Header2(name, value))
        }
    }
}
