package app.crash

/** The listener the early-capture crash reporting hands its reports to (kept by the app state). */
interface ChannelListener
