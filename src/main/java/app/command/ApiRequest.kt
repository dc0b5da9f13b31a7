package app.command

/** The channel manager's requests go to the request queue. */
typealias ApiRequest = api.ApiRequest
