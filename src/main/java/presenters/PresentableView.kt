package presenters

/**
 * A view that gets a presenter.
 */
interface PresentableView
