package app.data

/** A record type of the SDK's caches: made through its no-argument constructor when read back. */
interface DataRecord
