package app.session3

import app.lanvofen.RatingDialogData

/** The session event telling that a rating dialog was shown, with its timing. */
data class ConnectionDetector(val ratingDialogData: RatingDialogData)
