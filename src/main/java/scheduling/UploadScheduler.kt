package scheduling

/** Uploads the events of a store: the store it reads and clears. */
open class UploadScheduler(val store: Any)
