package app.pushinfo

/** Who a received push is for: [fromPlatform] when the engagement platform sent it, and whether it should be shown. */
class AudienceTarget(@JvmField val fromPlatform: Boolean, @JvmField val shouldRender: Boolean)
