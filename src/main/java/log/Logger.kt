package log

/** The SDK's log calls by level, tag first (see sdklog.SdkLog). */
typealias Logger = sdklog.SdkLog
