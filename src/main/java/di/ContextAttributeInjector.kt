package di

/** The entry point the fragment context fix is read through. It declares no members. */
interface ContextAttributeInjector
