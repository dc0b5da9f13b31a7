package feedback.ui

import presenters.PresentableView

/**
 * A consent screen that a report-type presenter is made for.
 */
interface ConsentViewMarker : PresentableView
