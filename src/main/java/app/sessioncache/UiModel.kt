package app.sessioncache

/**
 * One traced screen of a session, as the power callbacks fill it in: the lowest battery level
 * seen while it was shown (-1 until a reading comes) and whether power-save mode was on at any
 * point (null until it is seen on).
 */
class UiModel {
    var bufferLimit: Int = -1

    var powerSaveMode: Boolean? = null
}
