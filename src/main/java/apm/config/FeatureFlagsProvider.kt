package apm.config

/** APM's feature flags, as the settings built on them receive them. */
interface FeatureFlagsProvider
