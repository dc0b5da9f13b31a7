package session.flow

/** One app flow: its name and when it started (epoch millis). */
class AppFlow(val name: String?, val startedAt: Long = System.currentTimeMillis())
