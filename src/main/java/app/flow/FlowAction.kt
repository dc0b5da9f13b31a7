package app.flow

/** A start or stop step of an app flow, run once its trigger fires. */
interface FlowAction : (Unit) -> Unit
