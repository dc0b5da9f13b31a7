package app.request

/**
 * The result of a request: [ResultSuccess] with its value or [CommandResult] with its error.
 */
sealed class RequestResult
