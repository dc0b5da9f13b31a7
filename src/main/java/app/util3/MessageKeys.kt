package app.util3

import app.message.BaseMessage2

/** The message as the cache takes it in: a list of this one message. */
val BaseMessage2.key: List<BaseMessage2>
    get() = listOf(this)
