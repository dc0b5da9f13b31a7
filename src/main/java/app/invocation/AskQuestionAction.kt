package app.invocation

/**
 * The "ask a question" invocation option.
 */
class AskQuestionAction
