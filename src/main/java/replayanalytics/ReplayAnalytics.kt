package replayanalytics

/** What a session replay's upload reports about it: the check codes hit and its log counts by type. */
class ReplayAnalytics {
    val codes: MutableList<String> = ArrayList()
    var ibgLogCount = 0
    var userStepCount = 0
    var screenshotCount = 0
    var networkLogCount = 0
}
