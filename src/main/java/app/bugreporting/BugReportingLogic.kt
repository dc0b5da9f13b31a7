package app.bugreporting

/** The bug-reporting logic a repro step's preview args may carry first. */
interface BugReportingLogic
