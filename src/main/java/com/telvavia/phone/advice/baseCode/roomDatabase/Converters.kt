/*
 * Room type converters between Calendar and epoch-millisecond Long values.
 */
package com.telvavia.phone.advice.baseCode.roomDatabase

import androidx.room.TypeConverter
import java.util.Calendar

class Converters {
    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar = Calendar.getInstance().apply { timeInMillis = value }

    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis
}
