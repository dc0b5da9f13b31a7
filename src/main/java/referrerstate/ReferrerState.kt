package referrerstate

/**
 * What is known of the install referrer: when its link was clicked and when the install began
 * (seconds since the epoch, as the Play Store reports them), and whether it was pushed already.
 */
class ReferrerState {
    @JvmField var referrerClickTime: Long = 0L
    @JvmField var installBeginTime: Long = 0L
    @JvmField var installReferrerDataSent: Boolean = false
}
