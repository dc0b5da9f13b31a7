package sockets

/**
 * A socket being set up and who is told when it connects.
 */
class AttachmentHandler(@JvmField val listener: Any?)
