package audience

/**
 * What a session pair may carry as its second value; the pair filter keeps a pair only when it
 * carries one.
 */
interface AudienceTarget
