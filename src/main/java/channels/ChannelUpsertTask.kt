package channels

import app.channel.sync.PreferencesStore

/**
 * Crash reporting's settings store: the crash preferences ("instabug_crash") it reads and writes.
 * One current instance, replaced on setup.
 */
class ChannelUpsertTask(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    var preferences: PreferencesStore? = null

    companion object {
        @JvmStatic
        var current: ChannelUpsertTask? = null
    }
}
