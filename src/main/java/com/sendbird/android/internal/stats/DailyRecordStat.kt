package com.sendbird.android.internal.stats

import app.stats2.StatEventType

/**
 * Stand-in for the chat SDK's once-a-day stat (not served): stored under a key that starts with its
 * day (yyyyMMdd), so a day's records merge into one and only past days are uploaded.
 */
abstract class DailyRecordStat internal constructor(type: StatEventType) : BaseStat(type) {
    abstract val key: String

    /** This day's record merged with [other] of the same key. */
    abstract fun update(other: DailyRecordStat): DailyRecordStat
}
