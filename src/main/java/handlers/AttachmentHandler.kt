package handlers

import app.functional.Predicate
import results.UiLoadingResult

/** Which UI loading results are kept: measured ones (a start and a positive duration). */
class AttachmentHandler : Predicate {
    override fun test(input: Any?): Boolean =
        input is UiLoadingResult && input.startTimestamp > 0 && input.durationMicro > 0
}
