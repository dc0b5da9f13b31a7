package sdklog

/** The SDK's log calls by level, tag first (see sdklog.SdkLog). */
typealias SdkLogger = sdklog.SdkLog
