package app.steps

/** The view a step concerns: the step's tag, the view's (or screen's) name, its icon and its id. */
class StepView(val tag: String?, val name: String?, val icon: String?, val viewId: String?)
