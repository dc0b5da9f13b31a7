package app.coresession

/** The scope of the core (v3) session: checks of the session's settings run in it. */
object CoreSessionScope
