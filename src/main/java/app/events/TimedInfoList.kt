/*
 * Pairs an untyped list of entries with a start time and an end time.
 */
package app.events

class TimedInfoList(val startTime: Long, val endTime: Long, val infoList: List<*>)
