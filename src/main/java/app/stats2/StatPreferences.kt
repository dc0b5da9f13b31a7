/*
 * Opens the STATS_API store on first access; the uploader keeps its device id there.
 */
package app.stats2

import android.content.Context
import android.content.SharedPreferences
import session.StoreFactory
import session.StoreKey

internal class StatPreferences(context: Context) {

    internal val preferences: SharedPreferences by lazy {
        StoreFactory(context, StoreKey.STATS_API).invoke() as SharedPreferences
    }
}
