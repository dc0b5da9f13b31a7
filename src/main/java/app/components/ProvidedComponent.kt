package app.components

/**
 * A component made by a provider.
 */
interface ProvidedComponent
