package app.session

import app.session.callbacks.SessionChangeListener

/**
 * Watches session changes; the listener to tell is asked of the provider each time, and may be null.
 */
class SessionObserver(@JvmField val listenerProvider: () -> SessionChangeListener?)
