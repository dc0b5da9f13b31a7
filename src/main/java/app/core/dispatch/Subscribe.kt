package app.core.dispatch

/** Marks a screen's handler of the events posted on [EventBus] (the served annotation). */
typealias Subscribe = org.greenrobot.eventbus.Subscribe
