/*
 * Gson-based Room converters that store each response object as a JSON string column and rebuild
 * it on read; both databases register this class.
 */
package com.telvavia.phone.advice.main.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telvavia.phone.advice.main.model.freeSection.FreeSectionResponse
import com.telvavia.phone.advice.main.model.homeExpo2.HomeExpoResponse

class HomeTypeConverter {

    /**
     * One Gson instance is shared by all four converters.
     */
    var gson = Gson()

    @TypeConverter
    fun homeDataToString(mHomeExpoResponse: HomeExpoResponse): String {
        return gson.toJson(mHomeExpoResponse)
    }

    @TypeConverter
    fun stringToHomeData(data: String): HomeExpoResponse {
        // The TypeToken passes the full target type to Gson.
        val listType = object : TypeToken<HomeExpoResponse>() {}.type
        // Malformed JSON makes Gson throw, failing the read.
        return gson.fromJson(data, listType)
    }

    @TypeConverter
    fun freeSectionToString(mHomeExpoResponse: FreeSectionResponse): String {
        return gson.toJson(mHomeExpoResponse)
    }

    @TypeConverter
    fun stringToFreeSection(data: String): FreeSectionResponse {
        val listType = object : TypeToken<FreeSectionResponse>() {}.type
        return gson.fromJson(data, listType)
    }
}
