/*
 * Bumps one storage-violation drop counter on an SRAnalytics. An n of 0 picks the session counter,
 * and any other n picks the screenshots counter, so the two shared instances below cover both
 * cases.
 */
package monitoring

internal class DropCounterAction private constructor(
    @JvmField val n: Int
) : Function1<SRAnalytics, Unit> {
    override fun invoke(analytics: SRAnalytics) {
        when (n) {
            0 -> analytics.sessionStorageViolationDrops++
            else -> analytics.screenshotsStorageViolationDrops++
        }
    }

    companion object {
        @JvmField val SESSION_DROP_COUNTER: DropCounterAction = DropCounterAction(0)
        @JvmField val SCREEN_SHOTS_DROP_COUNTER: DropCounterAction = DropCounterAction(1)
    }
}
