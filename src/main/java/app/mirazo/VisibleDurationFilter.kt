package app.mirazo

/** Keeps items that are visible and have a positive duration. */
val VisibleDurationFilter = { d: Displayable -> d.isVisible && d.visibleDuration() > 0L }
