package app.velranix

/** The action a view made by [ViewFactory] runs when it is clicked. */
fun interface ActionRunnable : Runnable
