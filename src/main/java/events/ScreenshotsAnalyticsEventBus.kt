package events

import app.analytics4.AnalyticsEvent
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import monitoring.MonitoringReporter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The screenshots' analytics events (captured, dropped, failed) for session-replay monitoring:
 * each event posted goes to every subscriber, in the order they subscribed, until its
 * subscription is disposed.
 */
class ScreenshotsAnalyticsEventBus {

    private val subscribers = CopyOnWriteArrayList<MonitoringReporter>()

    fun subscribe(subscriber: MonitoringReporter): Disposable {
        subscribers.add(subscriber)
        return Disposables.fromAction { subscribers.remove(subscriber) }
    }

    fun post(event: AnalyticsEvent) {
        for (subscriber in subscribers) {
            subscriber.onNewEvent(event)
        }
    }
}
