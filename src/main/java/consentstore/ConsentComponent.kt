package consentstore

/**
 * The consent store: the consent levels it keeps for the user.
 */
class ConsentComponent(@JvmField val levels: Any?)
