/*
 * Holds process-wide lazy singletons, each built by a ServiceFactory instance the first time its
 * value is read. It also offers a helper for boolean preference keys and access to the shared
 * DatabaseHelper. ratingDialogDetection casts fallbackProvider's object, so both fields give the
 * same instance.
 */
package app.di.providers

import app.database.DatabaseHelper
import app.features4.BooleanPreference
import app.lanvofen.RatingDialogDetection

object Providers {
    @JvmStatic
    fun createAttributeKey(id: Any?, key: String) = BooleanPreference(key, id, 2)

    @JvmField
    val mapProvider: Lazy<Any> = lazy(ServiceFactory.MAP_FACTORY)

    @JvmField
    val fallbackProvider: Lazy<Any> = lazy(ServiceFactory.FALLBACK_FACTORY)

    @JvmField
    val sessionProvider: Lazy<Any> = lazy(ServiceFactory.SESSION_FACTORY)

    @JvmField
    val serviceProvider: Lazy<Any> = lazy(ServiceFactory.SERVICE_FACTORY)

    // The rating dialog detector (the fallback factory builds it), under the name the activity tracker reads
    @JvmField
    val ratingDialogDetection: Lazy<RatingDialogDetection> = lazy { fallbackProvider.value as RatingDialogDetection }

    @JvmStatic
    fun getDefaultInstance(): DatabaseHelper {
        return DatabaseHelper.getInstance()
    }
}
