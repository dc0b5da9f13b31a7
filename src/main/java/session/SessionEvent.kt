package session

/**
 * The outcome of one session update: refreshed, refresh error or revoked.
 */
abstract class SessionEvent
