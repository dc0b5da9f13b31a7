package contextprovider

/**
 * Settings of a context scope.
 */
class ScopeConfig(@JvmField val name: String?)
