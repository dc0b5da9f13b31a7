package monitoring

import directories.SpansDirectoryFactory
import java.io.File

/** The store directory factory session-replay monitoring is built with, over the base directory given. */
class MonitoringDirectoryFactory(baseDirectory: () -> File?) : SpansDirectoryFactory(baseDirectory)
