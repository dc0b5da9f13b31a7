package app.repro

import app.renlatro.CrashReportingConfig

/** Repro settings of crash reports, read from the crash reporting configuration. */
class ReproConfigurator(val crashConfig: CrashReportingConfig)
