package app.sdk

import binding.SdkBuilder

/** Whether the bug-report SDK was built and left enabled (or explicitly disabled). */
object SdkState {
    @JvmStatic
    fun isEnabled(): Boolean = SdkBuilder.state == app.core.SdkState.ENABLED

    @JvmStatic
    fun isDisabled(): Boolean = SdkBuilder.state == app.core.SdkState.DISABLED
}
