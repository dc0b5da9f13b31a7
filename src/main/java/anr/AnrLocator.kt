package anr

/** Where the ANR handling finds whether background ANRs may be captured. */
object AnrLocator {
    @JvmStatic
    fun availabilityProvider(): AnrAvailabilityProvider = AnrFactory.availabilityFactory() as AnrAvailabilityProvider
}
