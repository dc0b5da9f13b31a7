/*
 * Room-embeddable address whose coordinates are flattened into the owning table's columns.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.entitiesDB

import androidx.room.Embedded

data class Address(
    val streetName: String,
    val streetNumber: Int,
    @Embedded val coordinates: Coordinates
)
