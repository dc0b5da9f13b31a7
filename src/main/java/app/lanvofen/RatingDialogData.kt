package app.lanvofen

/** Timing of a detected rating dialog, in microseconds. */
data class RatingDialogData(
    val endTimeStampMicros: Long,
    val dialogDurationMicros: Long,
    val keyboardDurationMicros: Long?
)
