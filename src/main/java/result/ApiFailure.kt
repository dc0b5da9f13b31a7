package result

/** A request's failed result, as the message dispatch names it. */
typealias ApiFailure = app.request.CommandResult
