package app.event

/** How sending a message ended: sent, failed but resendable, or failed for good. */
abstract class SendResult
