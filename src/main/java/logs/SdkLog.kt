package logs

/** The SDK's log calls by level, tag first (see sdklog.SdkLog). */
typealias SdkLog = sdklog.SdkLog
