package app.api.request

/** The request queue's task sends the queue's requests. */
typealias ApiRequest = api.ApiRequest
