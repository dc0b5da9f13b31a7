package handling

import anr.AnrAvailabilityProvider

/** The ANR presenter: handles an ANR only while [availabilityProvider] says capture is available. */
class AnrHandler(val availabilityProvider: AnrAvailabilityProvider)
