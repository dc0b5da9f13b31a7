package followup

/** The fallback API request a message command carries until the command is answered. */
typealias PendingFollowUpCommand = api.ApiRequest
