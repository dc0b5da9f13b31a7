package threading

/** Runs work while recording the thread it runs on (null when nothing runs). */
open class TrackingRunner {
    @Volatile
    var runningThread: Thread? = null
}
