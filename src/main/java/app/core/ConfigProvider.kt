package app.core

/** A holder of the SDK's configuration (ConfigHolder keeps the settings as a lazy value). */
interface ConfigProvider
