package app.channel.callbacks

/** A table of the chat's local cache, as the data-source jobs name it; the type argument is the row type. */
typealias ChannelCallback<T> = app.storage.ChannelCallback
