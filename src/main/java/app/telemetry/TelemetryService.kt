package app.telemetry

import android.os.IBinder

/**
 * The remote telemetry logging service: its interface descriptor and binder.
 */
class TelemetryService(@JvmField val remote: IBinder, @JvmField val descriptor: String = "com.google.android.gms.common.internal.service.IClientTelemetryService")
