package app.valralin

/**
 * Turns stored non-fatals into their sync JSON; one is shared through the service locator's weak
 * cache.
 */
class NonFatalMapper
