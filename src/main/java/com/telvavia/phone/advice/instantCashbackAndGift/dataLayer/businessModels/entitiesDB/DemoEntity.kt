/*
 * Room entity for users holding profile strings, an image, a birth timestamp and an embedded
 * address.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.entitiesDB

import android.graphics.Bitmap

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.telvavia.phone.advice.baseCode.roomDatabase.Converters
import com.telvavia.phone.advice.baseCode.roomDatabase.ImageConverters

/**
 * Bitmap fields rely on the registered converter classes; embedded Address columns include
 * streetName and latitude.
 */
@Entity(tableName = "users")
@TypeConverters(Converters::class, ImageConverters::class)
data class DemoEntity(@PrimaryKey(autoGenerate = true) var primaryKey: Int = 0,
                      var userName: String = "",
                      var userImage: Bitmap,
                      var mobile: String = "",
                      var email: String = "",
                      var dateOfBirth: Long,
                      @Embedded var userAddress: Address)
