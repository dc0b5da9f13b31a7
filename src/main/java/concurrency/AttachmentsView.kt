package concurrency

/** An entry of a pending-work registry, waiting under its key until it is completed. */
open class AttachmentsView
