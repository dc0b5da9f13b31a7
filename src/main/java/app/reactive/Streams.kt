package app.reactive

import app.callbacks2.Subscription
import app.events.CoreServices
import app.callbacks2.Consumer
import app.functions.ErrorHandlers
import app.subjects.EventSubject

/** The SDK core's event stream: a consumer subscribes to every core event; its errors are logged. */
object Streams {
    @JvmStatic
    fun subscribe(consumer: Consumer): Subscription =
        (CoreServices.getInstance().events as EventSubject).subscribe(app.functional2.Consumer { consumer.accept(it) }, ErrorHandlers.DEFAULT)
}
