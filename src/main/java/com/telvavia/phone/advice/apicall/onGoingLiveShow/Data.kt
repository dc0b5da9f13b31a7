/*
 * Holds one live-stream record as an immutable Kotlin data class, so equality, hashing, toString
 * and copy are generated from all its constructor properties. It has no behavior of its own, and
 * every property is non-null, including those typed Any.
 */
package com.telvavia.phone.advice.apicall.onGoingLiveShow

/**
 * Properties typed Any accept any non-null value, so callers must check the runtime type before
 * using them.
 */
data class Data(
    val AccessToken: String,
    val AstroCategoryNameDltd: String,
    val AstroRating: Double,
    val AstrologerLiveStreamId: Int,
    val AstrologerLoginId: Int,
    val BannerImage: BannerImage,
    val CallCharge: Any,
    val ChannelUrl: String,
    val Channeld: String,
    val ChatRoomId: Any,
    val Decription: String,
    val Duration: String,
    val ExperienceYear: Int,
    val FirstName: String,
    val FromTime: FromTime,
    val IsJson: Boolean,
    val IsLiveShowConsultation: Boolean,
    val IsNotify: Boolean,
    val LastName: String,
    val LiveStreamUrl: Any,
    val MaxDuration: Any,
    val Message: String,
    val PosterThumbnailImage: PosterThumbnailImage,
    val ProfileImage: ProfileImage,
    val ScheduleDate: String,
    val Slug: String,
    val State: String,
    val Status: String,
    val ThumbnailImage: ThumbnailImage,
    val Title: String,
    val ToTime: ToTime,
    val TopicFirstLine: String,
    val TopicSecondLine: String,
    val VedioId: Any,
    val VedioUrl: Any,
    val ViewsCount: Int
)
