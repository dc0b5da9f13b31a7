/*
 * Bundles an optional UI model and reporter with a power-management callback and a frame-stats
 * collector.
 */
package app.model

import app.power.PowerManagementCallback
import app.reporting.Reporter
import app.sessioncache.UiModel
import framestats.FrameStatsCollector

class AnalyticsDependencies(
    val model: UiModel?,
    val reporter: Reporter?,
    val powerManagementCallback: PowerManagementCallback,
    val uiHangsHandler: FrameStatsCollector
)
