package mirazo

import app.lifecycle.ActivityCounter

/** The app's screens as the session sees them: how many are started (visible) now. */
object AstroProfileActionListener {
    @JvmField
    val screenTracker = ScreenTracker()

    class ScreenTracker {
        val state: ScreenState
            get() = ScreenState(ActivityCounter.getStartedActivitiesCount())
    }

    /** [count] started screens; 0 once the app is in the background. */
    class ScreenState(val count: Int)
}
