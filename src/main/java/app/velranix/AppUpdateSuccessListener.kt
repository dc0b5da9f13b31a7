package app.velranix

/** The outcome of a terminations migration that failed: its cause; the migration is tried again later. */
class AppUpdateSuccessListener(@JvmField val cause: Throwable?)
