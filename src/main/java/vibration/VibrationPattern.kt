package vibration

import android.os.Build
import android.os.VibrationEffect
import androidx.annotation.RequiresApi

/**
 * The vibration of an incoming chat message: one 500 ms buzz at the default strength.
 */
object VibrationPattern {
    const val DURATION_MS = 500L

    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createEffect(): VibrationEffect =
        VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE)
}
