package executors

/** The analytics SDK's per-account executors, as the download callbacks name them. */
typealias ExecutorsProvider = app.executors.TaskExecutorFactory
