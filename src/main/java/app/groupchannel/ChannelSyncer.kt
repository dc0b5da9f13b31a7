package app.groupchannel

/** Runs the background sync of the channel list: start (with or without the changelogs sync) and stop. */
internal interface ChannelSyncer {
    fun startChannelSync2(changelogsSync: Boolean)

    fun stopChannelSync2()
}
