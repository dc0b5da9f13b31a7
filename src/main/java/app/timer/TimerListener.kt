package app.timer

/** Told each time a timer fires. */
fun interface TimerListener {
    fun onTimer()
}
