package tasks

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

/**
 * A piece of work that runs once on the I/O scheduler and tells its observer that it ended, done or
 * failed; [kind] is the caller's tag for it.
 */
class BackgroundJob(private val action: Action, private val kind: Int) : Completable() {
    override fun subscribeActual(observer: CompletableObserver) {
        Completable.fromAction(action).subscribeOn(Schedulers.io()).subscribe(observer)
    }
}
