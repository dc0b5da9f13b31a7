package app.db

/** A table of the chat's local cache, as the data-source jobs name it. */
typealias ChannelCallback = app.storage.ChannelCallback
