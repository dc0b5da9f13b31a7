package coroutines.flow

import app.analytics3.AppMeasurementDelegate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend body that collects [flow] into the given collector through a [LogoutCollector].
 */
internal class FlowCollectLambda(private val flow: AppMeasurementDelegate) {

    suspend fun install(collector: FlowCollector<Any?>) {
        // A fresh flag per install, starting false, so separate collections never share state.
        val shouldInterruptAtFirst = Ref.BooleanRef()
        flow.collect(LogoutCollector(shouldInterruptAtFirst, collector))
    }
}
