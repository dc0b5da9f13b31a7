package apmconfig

/** The performance monitoring settings the trace handlers are built with. */
interface ConfigurationProvider
