package app.push

/** Where registering the device's push token stands. */
enum class PushTokenStatus {
    Registered,
    NeedToRegisterPushToken,
    NeedToUnregisterPushToken,
}
