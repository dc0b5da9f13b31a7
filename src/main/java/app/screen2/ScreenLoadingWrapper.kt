/*
 * Bundles a UiLoadingMetricHandler with the milaTiaId Long in one data class.
 */
package app.screen2

import uiloading.UiLoadingMetricHandler

data class ScreenLoadingWrapper(
    val uiLoadingMetricHandler: UiLoadingMetricHandler,
    val milaTiaId: Long,
)
