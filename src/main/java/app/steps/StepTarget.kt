package app.steps

/**
 * What a recorded step acted on: the view's label (its text or description) and its class name.
 */
class StepTarget(@JvmField val label: String?, @JvmField val className: String?)
