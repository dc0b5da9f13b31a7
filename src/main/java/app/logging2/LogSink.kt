package app.logging2

/** Where the chat SDK's log lines are written: logcat, in chunks of at most 2000 characters. */
class LogSink
