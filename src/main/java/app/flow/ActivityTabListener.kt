package app.flow

/** One step of the app-flow bookkeeping: takes the event's value and gives the step's result. */
interface ActivityTabListener<P, R> : (P) -> R
