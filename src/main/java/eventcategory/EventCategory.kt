package eventcategory

/** How urgently a category of events is uploaded. */
enum class EventCategory {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
