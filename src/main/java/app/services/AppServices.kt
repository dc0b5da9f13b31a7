package app.services

/**
 * The services a request is sent through.
 */
interface AppServices
