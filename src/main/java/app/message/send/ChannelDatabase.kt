package app.message.send

/** The message table's DAO as its job lambdas name it. */
typealias ChannelDatabase = MessageDaoImpl
