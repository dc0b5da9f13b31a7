package pushtypes

/** Handles one kind of push message; getPushType names the kind. */
interface PushTypeHandler {
    fun getPushType(): String
}
