package app.helpers

/** A chat-client component picked by its index in the client's component table. */
class IndexedComponent(@JvmField val index: Int)
