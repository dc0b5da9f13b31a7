package referrerstate

import com.clevertap.android.sdk.AnalyticsManager
import com.clevertap.android.sdk.CleverTapInstanceConfig

/** Reads the install referrer once for an account: the state it fills, the account's config and where the referrer is pushed. */
class ReferrerWorker(
    @JvmField val referrerState: ReferrerState,
    @JvmField val config: CleverTapInstanceConfig,
    @JvmField val analyticsManager: AnalyticsManager,
)
