package corelog

/** The SDK's log calls by level, tag first (see sdklog.SdkLog). */
typealias CoreLogger = sdklog.SdkLog
