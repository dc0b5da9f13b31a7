package graph

/**
 * The client part of a [ServiceBundle].
 */
interface ServiceClient
