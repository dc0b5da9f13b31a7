package app.config

/** The APM configuration the screen loading callbacks are built with. */
interface ConfigRegistry
