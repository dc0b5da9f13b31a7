package app.core

/** Handles an activity lifecycle event it was made for (run for activities not exempt from tracking). */
fun interface ActivityEventHandler {
    fun handle()
}
