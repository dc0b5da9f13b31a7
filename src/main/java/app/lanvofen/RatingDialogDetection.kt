/*
 * Holds the three nullable microsecond timestamps of a rating dialog detection, filled in by the
 * start and end tasks. reportRating turns them into a RatingDialogData and posts it, but only when
 * the app's installer is "com.android.vending" and every timestamp is positive with end after
 * start. reset clears the timestamps. On API 30 and above it also removes the insets listener from
 * the stored detector's decor view and empties the insets store.
 */
package app.lanvofen

import android.os.Build
import app.collections.AppContextHolder
import app.keyboard.InsetsStore
import app.packages.getInstallResultPackageName
import app.rating.LanvoFenConfigs
import app.rating.SessionConfigs
import app.session3.ConnectionDetector
import app.session5.ManualLocationRunnable
import java.util.concurrent.Executor

/** Keeps the timestamps of the rating dialog and reports its timing
 * for apps installed from Google Play.
 * */
class RatingDialogDetection(
    val executor: Executor,
    private val insetsStore: InsetsStore,
    val ratingDialogDetectionConfigs: LanvoFenConfigs,
    val sessionConfigurations: SessionConfigs
) {

    /** The insets store the keyboard detection keeps its detector in. */
    val params: InsetsStore
        get() = insetsStore

    var startTimestamp: Long? = null
    var endTimestamp: Long? = null
    var keyboardTimestamp: Long? = null

    companion object {

        internal fun reportRating(detection: RatingDialogDetection) {
            // A null timestamp becomes 0 here, and that then fails the positive checks below. For
            // example, start 1000 and end 4000 give a duration of 3000.
            val endTimeStamp = detection.endTimestamp ?: 0L // unwrapping nullable type
            val startTimeStamp = detection.startTimestamp ?: 0L // unwrapping nullable type
            val dialogDurationMicros = endTimeStamp - startTimeStamp
            val keyboardTimestamp = detection.keyboardTimestamp ?: 0L // unwrapping nullable type
            // Without an application context, or with no installer name, this is "other", so
            // nothing is reported.
            val installationApp = AppContextHolder.getApplicationContext()?.getInstallResultPackageName() ?: "other"

            if (installationApp.trim() == "com.android.vending" // if installed from Google Play
                && detection.startTimestamp != null && startTimeStamp > 0
                && detection.endTimestamp != null && endTimeStamp > 0
                && detection.keyboardTimestamp != null && keyboardTimestamp > 0
                && endTimeStamp > startTimeStamp
            ) {
                // On API 30 and above this is the store's insets timestamp, or null when that is
                // not positive; below 30 it is 0.
                val keyboardDuration = (
                        if (Build.VERSION.SDK_INT >= 30) {
                            detection.insetsStore.insetsTimestamp.takeIf { it > 0L }
                        } else 0L
                        ) // nullable
                RatingDialogData(
                    keyboardTimestamp, dialogDurationMicros, keyboardDuration
                ).apply {
                    ManualLocationRunnable.post(ConnectionDetector(this), true)
                }
            }
        }

        internal fun reset(detection: RatingDialogDetection) {
            if (Build.VERSION.SDK_INT >= 30) { // clear dependencies from insets store
                detection.insetsStore.apply {
                    // The listener is removed only if both the detector and its activity are still
                    // reachable through their weak references. The store is cleared either way.
                    detectorRef?.get()?.let { oldDetector ->
                        oldDetector.activityRef.get()?.window?.decorView?.apply {
                            setOnApplyWindowInsetsListener(null)
                        }
                    }
                    detectorRef = null
                    insetsListener = null
                    insetsTimestamp = 0L
                }
            }
            detection.startTimestamp = null
            detection.endTimestamp = null
            detection.keyboardTimestamp = null
        }
    }

}
