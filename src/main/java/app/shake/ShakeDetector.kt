/*
 * Turns accelerometer readings into a shake trigger. Each event's x, y and z values are divided by
 * standard gravity and combined into a total force in Gs. Above 2.3 Gs the listener's
 * initializeSdk is called. Events are dropped while IgnoredCrashSources marks this object as
 * crashing or while no listener is set, and any throwable goes to IgnoredCrashSources.
 */
package app.shake

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.crash7.IgnoredCrashSources
import app.dispatch2.TaskDispatcher

class ShakeDetector : SensorEventListener {
    var listener: TaskDispatcher? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        if (IgnoredCrashSources.isObjectCrashing(this)) {
            return
        }
        try {
            val shakeListener = listener ?: return
            // Example: readings of 19.6, 9.8 and 9.8 m/s² give about 2, 1 and 1 Gs and a force of
            // about sqrt(6) ≈ 2.45, which exceeds the threshold.
            val ax = (sensorEvent.values[SensorManager.DATA_X] / SensorManager.GRAVITY_EARTH).toDouble()
            val ay = (sensorEvent.values[SensorManager.DATA_Y] / SensorManager.GRAVITY_EARTH).toDouble()
            val az = (sensorEvent.values[SensorManager.DATA_Z] / SensorManager.GRAVITY_EARTH).toDouble()
            // Gs of force
            val g_force = Math.sqrt(az * az + (ay * ay + ax * ax))

            // Force in Gs above which the movement counts as a shake
            if (g_force > 2.3) {
                shakeListener.initializeSdk()
            }
        } catch (e: Throwable) {
            IgnoredCrashSources.handleThrowable(this, e)
        }
    }
}
