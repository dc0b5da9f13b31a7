package app.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The one Gson the stat stores use to write stats to preferences and read them back.
 */
object GsonHolder {
    @JvmStatic
    val gson: Gson = GsonBuilder().create()
}
