package tracking

/** Whether usage analytics of sessions are collected. */
class AnalyticsClient(@JvmField var enabled: Boolean = true)
