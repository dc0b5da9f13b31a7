package request

/** The send request of a file message, as the file send task names it. */
typealias SendFileMessageRequest = app.channel.request2.FileMessageRequest
