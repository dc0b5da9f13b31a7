package app.schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The scheduler the SDK's file and disk work subscribes on. */
object AppSchedulers {
    @JvmStatic
    val scheduler: Scheduler = Schedulers.io()
}
