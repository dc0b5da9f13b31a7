package app.bug.proactive

/** A screen that can host the proactive bug-report prompt (held weakly by the reporting task). */
interface ProactiveReportingHost
