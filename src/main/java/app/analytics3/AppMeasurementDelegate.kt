package app.analytics3

import kotlinx.coroutines.flow.Flow

/** The measurement events as a flow that the SDK's collectors subscribe to. */
interface AppMeasurementDelegate : Flow<Any?>
