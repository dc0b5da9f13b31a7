package app.config

/** Build-time switches of the bug-report SDK: whether screen recording checks the media-projection permission. */
class SdkConfig private constructor() {
    @Volatile
    var checkMediaProjectionPermission: Boolean = true

    companion object {
        private val INSTANCE = SdkConfig()

        @JvmStatic
        fun getInstance(): SdkConfig = INSTANCE
    }
}
