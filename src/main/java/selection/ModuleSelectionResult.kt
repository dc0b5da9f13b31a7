package selection

/**
 * Which module version to load: selection -1 local, 1 remote, 0 none; kind names the policy.
 */
class ModuleSelectionResult(@JvmField val kind: Int) {
    @JvmField var localVersion: Int = 0
    @JvmField var remoteVersion: Int = 0
    @JvmField var selection: Int = 0
}
