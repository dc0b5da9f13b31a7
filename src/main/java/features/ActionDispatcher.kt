package features

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/** Hands SDK actions (recording start/stop, ...) to whoever subscribed when they are dispatched. */
class ActionDispatcher private constructor() {
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun dispatch(action: Any) = subject.onNext(action)

    fun subscribe(consumer: Consumer<Any>): Disposable = subject.subscribe(consumer)

    companion object {
        private val INSTANCE = ActionDispatcher()

        @JvmStatic
        fun getInstance(): ActionDispatcher = INSTANCE
    }
}
