package common

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The session's queued requests, waiting for the session to be refreshed.
 */
class RequestQueue {
    val items = ConcurrentLinkedQueue<Runnable>()
}
