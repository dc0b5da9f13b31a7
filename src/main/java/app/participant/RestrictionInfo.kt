package app.participant

/**
 * How a muted or banned user is restricted.
 */
class RestrictionInfo(val restrictionType: MuteAction)
