/*
 * One promotional banner: its image, tap action, expiry, extra payload, and the category and topic
 * it links to.
 */
package com.telvavia.phone.advice.main.model.topbanners

import com.google.gson.annotations.SerializedName

/**
 * ClickUrl, Heading, IsSignUp and Notification are typed Any, so any JSON value is accepted and
 * readers must check its runtime type.
 */
data class BottomOffer(
    @SerializedName("AstroCategory")
    val astroCategory: AstroCategory,
    @SerializedName("AstroTopic")
    val astroTopic: AstroTopic,
    @SerializedName("ClickAction")
    val clickAction: String,
    @SerializedName("ClickUrl")
    val clickUrl: Any,
    @SerializedName("ExpiryDate")
    val expiryDate: String,
    @SerializedName("Heading")
    val heading: Any,
    @SerializedName("ImageUrl")
    val imageUrl: String,
    @SerializedName("IsSignUp")
    val isSignUp: Any,
    @SerializedName("Notification")
    val notification: Any,
    @SerializedName("NotificationType")
    val notificationType: String,
    @SerializedName("Payload")
    val payload: Payload
)
