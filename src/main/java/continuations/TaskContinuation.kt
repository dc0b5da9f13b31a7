package continuations

/** The step after a finished task, as the notification and send code name the tasks API continuation. */
typealias TaskContinuation<T, R> = com.google.android.gms.tasks.Continuation<T, R>
