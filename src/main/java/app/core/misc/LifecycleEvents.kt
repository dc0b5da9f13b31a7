package app.core.misc

import app.callbacks2.Consumer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/** The app's lifecycle events, posted to the consumers subscribed until they dispose. */
object LifecycleEvents {

    @JvmField
    val bus = Bus()

    class Bus {
        private val subject = PublishSubject.create<Any>().toSerialized()

        fun post(event: Any) = subject.onNext(event)

        fun subscribe(consumer: Consumer): Disposable = subject.subscribe { consumer.accept(it) }
    }
}
