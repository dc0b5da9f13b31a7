/*
 * Runs one of several startup or background jobs on whatever thread executes it, chosen by mode.
 * Mode 0 initialises ContextInitializer, and mode 1 prepares and observes the vusf folders. Mode 2
 * records the view-hierarchy images folder, mode 3 hands the context to Adjust, and mode 4 fetches
 * the advertising id. Any other mode reacts to a network change by starting an init task when
 * conditions allow.
 */
package app.core

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.os.Build
import app.anr.threads.Analytics
import app.eventlog.Callback2
import app.database.FileSource
import app.logging.InstabugLogger
import app.reactive.FileObservable
import app.schedulers.AppSchedulers
import app.session6.SessionStore
import app.tasks.InitTaskRunnable
import app.threads.ExecutorHandle
import app.util2.AppUtils
import com.adjust.sdk.AdjustInstance
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.instabug.library.networkv2.detectors.NetworkStateDetector
import com.telvavia.phone.advice.utils.AdviceUtils
import java.io.File
import java.io.IOException
import util.ContextInitializer
import core.CoreState

class BackgroundTask(
    val context: Context?,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> ContextInitializer.initialize(context)
            1 -> {
                // The folder and its .nomedia marker are created only on first use. If creating
                // the marker fails, the error is printed and work goes on.
                val vusfImageDir = File(AppUtils.getInstabugDir(context) + "/vusf/")
                if (!vusfImageDir.exists()) {
                    vusfImageDir.mkdirs()
                    val noMedia = File(vusfImageDir, ".nomedia")

                    try {
                        noMedia.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                // Both the Instabug vusf folder and the "vusf" subfolder are observed on
                // AppSchedulers.scheduler, each with its own Callback2 code, 21 and 22.
                FileObservable(FileSource(0, vusfImageDir)).subscribeOn(AppSchedulers.scheduler).subscribe(Callback2(21))
                val subDir = AppUtils.getSubDir(context, "vusf")

                FileObservable(FileSource(0, subDir)).subscribeOn(AppSchedulers.scheduler).subscribe(Callback2(22))
            }
            // context!! throws if this mode runs without a context.
            2 -> Analytics.record(app.util.CommonUtils.getViewHierarchyImagesDir(context!!))
            3 -> AdjustInstance.processContext(context)
            4 -> {
                try {
                    val info = AdvertisingIdClient.getAdvertisingIdInfo(context!!)

                    // On SDK 30 or lower the id is stored whatever the limit-ad-tracking flag
                    // says. Above 30 it is stored only when tracking is not limited, and cleared
                    // to null otherwise.
                    if (Build.VERSION.SDK_INT <= 30) {
                        AdviceUtils.advertisingId = info.id
                    } else if (!info.isLimitAdTrackingEnabled) {
                        AdviceUtils.advertisingId = info.id
                    } else AdviceUtils.advertisingId = null
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesNotAvailableException) {
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                }
            }
            else -> {
                val detectorState = NetworkStateDetector.currentState
                InstabugLogger.debug("IBG-Core", "Network state changed")
                if (context != null) {
                    val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connectivityManager != null && connectivityManager.activeNetworkInfo != null && CoreState.isEnabled()) {
                        ExecutorHandle.executeTask(InitTaskRunnable(20))
                    }
                } else {
                    InstabugLogger.error("IBG-Core", "Context was null while checking for network info")
                }
            }
        }
    }
}
