package app.datetime

/**
 * Told the data of a push notification the user tapped: the screen it names and its extras, as
 * strings by key (NotificationActionHandler opens that screen).
 */
interface ChatNowDialog {
    fun handleNotificationData(screenDataHashMap: HashMap<String?, String?>?)
}
