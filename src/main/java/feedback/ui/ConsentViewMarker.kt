package feedback.ui

import app.bugreport2.BugReportView
import presenters.PresentableView

/**
 * A consent screen of the bug report that a report-type presenter is made for.
 */
interface ConsentViewMarker : BugReportView, PresentableView
