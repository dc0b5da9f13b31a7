package app.callbacks

import app.common.CrashController

/**
 * The crash reporter's entry point: the non-fatal and user-id steps run against its [controller].
 */
class CrashReporterCore(@JvmField val controller: CrashController = CrashController())
