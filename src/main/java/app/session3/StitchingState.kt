package app.session3

/** How a v3 session joins the ones before it: it leads a stitched run, continues one, or ran in the background. */
enum class StitchingState {
    SESSION_LEAD,
    STITCHED,
    BACKGROUND_SESSION
}
