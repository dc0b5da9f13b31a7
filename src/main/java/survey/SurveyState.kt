package survey

/** Where a survey answer is on its way to the server; stored by constant name. */
enum class SurveyState { NOT_SENT, READY_TO_SEND, SENT }
