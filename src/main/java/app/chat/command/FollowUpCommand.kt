package app.chat.command

/** The API request sent instead of a socket command when the command fails with a resendable error. */
typealias FollowUpCommand = api.ApiRequest
