package app.core.dispatch

/**
 * The app's event bus: the served EventBus the pusher listeners post to, so that a screen that
 * registers here gets those events.
 */
typealias EventBus = org.greenrobot.eventbus.EventBus
