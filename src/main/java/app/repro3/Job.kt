package app.repro3

/**
 * One repro step being described: its id, the words that describe the touched view, and where it
 * happened (step type, screen name and id).
 */
class Job {
    var id: String? = null
    var description: String? = null
    var stepType: String? = null
    var screenName: String? = null
    var screenId: String? = null
}
