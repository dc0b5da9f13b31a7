package app.screen2

import app.metrics.UiLoadingMetricHandler

/**
 * Bundles a loading metric handler together with its UI trace id.
 */
data class ScreenLoadingWrapper(
    val uiLoadingMetricHandler: UiLoadingMetricHandler,
    val milaTiaId: Long,
)
