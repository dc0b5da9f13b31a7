package push

/** The push service a device token belongs to; [value] is its name in the push API's paths. */
enum class PushTokenType(val value: String) {
    GCM("gcm"),
    APNS("apns"),
    APNS_VOIP("apns_voip"),
    HMS("huawei");

    companion object {
        @JvmStatic
        fun from(value: String?): PushTokenType? = values().firstOrNull { it.value == value }
    }
}
