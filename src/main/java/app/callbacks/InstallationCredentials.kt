/*
 * Holds an installation id and auth token, compared and hashed by both nullable fields.
 */
package app.callbacks

class InstallationCredentials(
    @JvmField val installationId: String?,
    @JvmField val authToken: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationCredentials) return false

        if (installationId != other.installationId) return false
        if (authToken != other.authToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, e.g. both fields null give 31 * 0 + 0 = 0, consistent with
        // equals treating two nulls as equal.
        var result = installationId?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "FirebaseInstallationId(fid=$installationId, authToken=$authToken)"
}
