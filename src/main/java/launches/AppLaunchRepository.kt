package launches

import android.database.Cursor
import apmmodel.AppLaunch

/**
 * Stored app launches (table app_launch). Its database manager and logger are set after
 * construction; kind tells which dependency set built it.
 */
class AppLaunchRepository(@JvmField val kind: Int) {
    @JvmField
    var databaseManager: Any? = null

    @JvmField
    var logger: Any? = null

    /**
     * Every row of the cursor as an AppLaunch; the cursor stays open.
     */
    fun readAppLaunches(db: Any?, cursor: Cursor?): ArrayList<AppLaunch> {
        val launches = ArrayList<AppLaunch>()
        if (cursor == null) return launches
        while (cursor.moveToNext()) {
            val launch = AppLaunch()
            launch.id = cursor.getLong(cursor.getColumnIndexOrThrow("app_launch_id"))
            launch.name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
            val screen = cursor.getColumnIndex("screen_name")
            if (screen >= 0) launch.screenName = cursor.getString(screen)
            launch.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("start_time"))
            launch.duration = cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
            launches.add(launch)
        }
        return launches
    }
}
