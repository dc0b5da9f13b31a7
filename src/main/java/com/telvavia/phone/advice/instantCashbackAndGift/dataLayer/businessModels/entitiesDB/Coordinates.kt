/*
 * Latitude and longitude pair, stored as two columns when embedded through Address.
 */
package com.telvavia.phone.advice.instantCashbackAndGift.dataLayer.businessModels.entitiesDB

data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
