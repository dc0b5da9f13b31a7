package app.bug.proactive

/** The screen proactive reporting prompts in (the prompt dialog's activity). */
interface ProactiveReportingView
