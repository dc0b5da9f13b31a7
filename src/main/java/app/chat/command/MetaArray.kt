package app.chat.command

/** A message's sorted meta array entry (a key and its values), as the message commands name it. */
typealias MetaArray = app.message.MessageMetaArray
