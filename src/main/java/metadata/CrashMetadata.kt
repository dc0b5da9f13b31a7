package metadata

/** An incident's record as the ANR and hang reports name it: the crash record of the tree. */
typealias CrashMetadata = app.crash.CrashMetadata
