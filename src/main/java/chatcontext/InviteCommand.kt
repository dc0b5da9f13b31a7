package chatcontext

/**
 * An invite to a channel as the chat socket delivers it: when the invite was made (null when the
 * command carries none) and when the membership was last updated.
 */
class InviteCommand(val invitedAt: Long?, val updatedAt: Long)
