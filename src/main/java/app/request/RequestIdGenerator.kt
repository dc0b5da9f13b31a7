package app.request

import java.util.concurrent.atomic.AtomicLong

/** Numbers the requests the chat SDK sends: each new request id is the next number. */
object RequestIdGenerator {
    @JvmField
    val counter = AtomicLong()
}
