package device.performance

import android.app.ActivityManager
import android.content.Context
import app.core.InstabugFacade
import app.di3.PreferenceFactory
import app.features3.ReportHelper
import app.holder.Compressor
import app.holder.ConfigProvider
import app.holder.SdkSettings
import app.session6.SessionStore
import com.instabug.bug.SharedHelpers
import org.json.JSONArray
import org.json.JSONException

/**
 * Keeps the device performance class (-1 undefined, 0 low, 1 average, 2 high) in preferences and
 * derives the share of logs kept from it.
 */
object DevicePerformanceClassifier {
    /**
     * the cached classification result, based of the class
     * the number of logs that the SDK will be saving will be affected
     */
    var storedDevicePerformanceClass: Int by PreferenceFactory.a(-1, "ibg_device_performance_class_value")
        private set

    /**
     * Defaults to 1f, so every log is kept when no percentage has been stored.
     */
    private val lowDevicesTrimmingPercentage: Float by PreferenceFactory.a(1f, "ibg_low_trimming_percentage")

    private val averageDevicesTrimmingPercentage: Float by PreferenceFactory.a(1f, "ibg_average_trimming_percentage")

    @JvmStatic
    @Throws(JSONException::class)
    fun toIntSet(jsonArray: JSONArray): MutableSet<Int?> {
        val intSet: MutableSet<Int?> = LinkedHashSet<Int?>()
        for (i in 0..<jsonArray.length()) {
            intSet.add(jsonArray.getInt(i))
        }
        return intSet
    }

    @JvmStatic
    fun getDevicesOverrideList(key: String): Set<String> {
        // Reads the set stored under the given key, or an empty set when nothing is stored.
        val presidedDevices: Set<String> by PreferenceFactory.a(emptySet<String>(), key)
        return presidedDevices
    }

    @JvmStatic
    fun setDevicesOverrideList(key: String, devicesOverrideList: Set<String?>) {
        var presidedDevices: Set<String?> by PreferenceFactory.a(emptySet<String?>(), key)
        presidedDevices = devicesOverrideList
    }

    fun classifyDevice() {
        // When SharedHelpers.coreSettings() is null or the DEVICE_PERFORMANCE_CLASS flag is off, the class and all its
        // stored inputs are wiped, and nothing is classified.
        if (SharedHelpers.coreSettings() == null || !Compressor.v()
                .n("DEVICE_PERFORMANCE_CLASS", false)
        ) {
            clearCachedClassification()
            return
        }

        // Pushes a cached class into SdkSettings first, so it still applies when neither override
        // nor measurement sets a new one.
        if (storedDevicePerformanceClass > -1) {
            setStoredPerformanceClass(storedDevicePerformanceClass)
        }

        // Override lists win; the device is measured only when no list matched.
        val isDeviceClassOverridden: Boolean = applyDeviceClassOverride()

        if (!isDeviceClassOverridden) { // Device class was not overriden, just measure it in the regular way
            // Without a context the class stays at its cached value, or -1.
            if (InstabugFacade.getContext() != null) {
                val reportHelper: ReportHelper =
                    ReportHelper(InstabugFacade.getContext()!!)
                setStoredPerformanceClass(reportHelper.measureDevicePerformanceClass())
            }
        }

        val deviceClass: Int = storedDevicePerformanceClass

        // Update data / values
        applyClassification(
            deviceClass, lowDevicesTrimmingPercentage, averageDevicesTrimmingPercentage
        )
    }

    /**
     * Applies the classification of the device
     */
    fun applyClassification(
        deviceclass: Int, lowPerf: Float, averagePerf: Float
    ) {
        var lowPerf: Float = lowPerf
        // Class 0 uses the low percentage, 1 the average one, and anything else (2 or -1) keeps
        // all logs. For example, class 1 with 0.5 gives a scale of 0.5, logged as "50%".
        when (deviceclass) {
            0 -> lowPerf = lowPerf
            1 -> lowPerf = averagePerf
            else -> lowPerf = 1f
        }

        SdkSettings.getInstance().scale = lowPerf
        // The label comes from the stored class, not from the deviceclass argument.
        SessionStore.logWarning(
            "IBG-Core",
            "Device has been classified as " + (if ((storedDevicePerformanceClass == 0)) "LOW" else if ((storedDevicePerformanceClass == 1)) "AVERAGE" else if ((storedDevicePerformanceClass == 2)) "HIGH" else "UNDEFINED") + ", " + (lowPerf * 100).toInt() + "% of logs are being saved."
        )
    }

    /**
     * Resets to -1 with a scale of 1f, so all logs are kept, and drops the override lists and
     * trimming percentages.
     */
    fun clearCachedClassification() {
        setStoredPerformanceClass(-1)
        Compressor.v()?.o("ibg_device_performance_class_value")
        Compressor.v()?.o("ibg_low_devices_performance_class")
        Compressor.v()?.o("ibg_average_devices_performance_class")
        Compressor.v()?.o("ibg_high_devices_performance_class")
        Compressor.v()?.o("ibg_low_trimming_percentage")
        Compressor.v()
            ?.o("ibg_average_trimming_percentage")
        SdkSettings.getInstance().scale = 1f

        Compressor.v()?.m("DEVICE_PERFORMANCE_CLASS")
    }

    /**
     * Stores the given device class and passes it to the SDK settings
     */
    fun setStoredPerformanceClass(deviceClass: Int) {
        // Throws before anything is stored when ConfigProvider.m() returns null.
        ConfigProvider.m()!!
        SdkSettings.getInstance()
        SdkSettings.getInstance().stepIndex =
            deviceClass
        storedDevicePerformanceClass = deviceClass
    }

    /**
     * Overrides the device class when the device is listed in one of the stored override lists
     *
     * @return whether the device class was successfully overridden or not
     */
    fun applyDeviceClassOverride(): Boolean {
        var reportDeviceClass: Int =
            -1 // default value, meaning the case of not overriding the device class value

        if (InstabugFacade.getContext() != null) {
            val activityManager: ActivityManager =
                InstabugFacade.getContext()!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Lists are checked low, then average, then high, so a device in several lists gets
            // the lowest class.
            reportDeviceClass = if ((ReportHelper.isKnownDevice(
                    getDevicesOverrideList(
                        "ibg_low_devices_performance_class"
                    ).mapNotNull { it.toIntOrNull() }.toSet()
                ))
            ) 0
            else if ((ReportHelper.isKnownDevice(
                    getDevicesOverrideList(
                        "ibg_average_devices_performance_class"
                    ).mapNotNull { it.toIntOrNull() }.toSet()
                ))
            ) 1
            else if ((ReportHelper.isKnownDevice(
                    getDevicesOverrideList(
                        "ibg_high_devices_performance_class"
                    ).mapNotNull { it.toIntOrNull() }.toSet()
                ))
            ) 2 else reportDeviceClass
        }

        // -1 means no list matched; the stored class is then left untouched and false is returned.
        if (reportDeviceClass > -1) { // Device class was set, device matches a known model
            setStoredPerformanceClass(reportDeviceClass)
            SessionStore.logVerbose(
                "IBG-Core",
                "Device class value has been overridden, Device class: " + (if ((reportDeviceClass == 0)) "LOW" else if ((reportDeviceClass == 1)) "AVERAGE" else if ((reportDeviceClass == 2)) "HIGH" else "UNDEFINED")
            )
            return true
        }

        return false
    }
}
