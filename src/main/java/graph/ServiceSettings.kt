package graph

/**
 * Settings handed to a service bundle's builder.
 */
interface ServiceSettings
