package files

import app.files.BaseMonitoringSpan
import app.files.ValidatedFile

/** Picks one span directory of a spans directory, or null when there is none. */
interface SpanSelector : (BaseMonitoringSpan) -> ValidatedFile?
