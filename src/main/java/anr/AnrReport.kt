package anr

/** A stored ANR report (a row of anrs_table): its id and how far its upload got (3: logs sent). */
class AnrReport(@JvmField val id: String) {
    @JvmField
    var uploadState: Int = 0
}
