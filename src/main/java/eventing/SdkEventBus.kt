package eventing

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/** The SDK's internal event bus: what is posted reaches every consumer subscribed at that time. */
object SdkEventBus {
    private val subject = PublishSubject.create<Any>().toSerialized()

    @JvmStatic
    fun post(event: Any) = subject.onNext(event)

    @JvmStatic
    fun subscribe(consumer: Consumer<Any?>): Disposable = subject.subscribe { consumer.accept(it) }
}
