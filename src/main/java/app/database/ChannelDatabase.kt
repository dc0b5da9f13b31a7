package app.database

/**
 * A chat store opened on first use: open() opens it and gives what was opened.
 */
interface ChannelDatabase {
    fun open(): Any?
}
