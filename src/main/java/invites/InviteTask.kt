package invites

/**
 * Handles the pending beta invitations; kind names the step. Handled invitations are cleared.
 */
class InviteTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        BetaInvites.clear()
    }
}
