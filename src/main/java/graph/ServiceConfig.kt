package graph

/**
 * The configuration part of a [ServiceBundle].
 */
interface ServiceConfig
