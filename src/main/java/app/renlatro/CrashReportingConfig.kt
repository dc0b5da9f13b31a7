/*
 * Pairs an optional dependency container with the crash configuration provider and holds no logic.
 */
package app.renlatro

import app.crash5.CrashConfigurationProvider
import app.dependencies.DependencyContainer

class CrashReportingConfig(
    val dependencies: DependencyContainer?,
    val crashConfigurationProvider: CrashConfigurationProvider
)
