package app.core

/**
 * A survey fetch in flight and who gets its result.
 */
class SurveyFetchHolder(@JvmField val listener: Any?)
