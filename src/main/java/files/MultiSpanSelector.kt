package files

import app.files.BaseMonitoringSpan
import app.files.ValidatedFile

/** Picks the span directories of a spans directory that an operation runs on. */
interface MultiSpanSelector : (BaseMonitoringSpan) -> List<ValidatedFile>
