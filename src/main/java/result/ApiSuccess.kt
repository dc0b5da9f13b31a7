package result

/** A request's successful result, as the message dispatch names it. */
typealias ApiSuccess = app.request.ResultSuccess
