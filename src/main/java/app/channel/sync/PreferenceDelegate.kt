package app.channel.sync

import kotlin.properties.ReadWriteProperty

/** A setting kept in preferences that a property delegates to. */
interface PreferenceDelegate<T> : ReadWriteProperty<Any?, T>
