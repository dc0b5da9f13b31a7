package app.prefs

/** The configuration a trace setting is built on. */
interface ConfigRegistry
