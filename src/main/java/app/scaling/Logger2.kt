package app.scaling

/**
 * How session replay screenshots are scaled before they are stored: to a quarter of their size,
 * but with the smaller side at least [minDimension] pixels.
 */
interface Logger2 {
    val minDimension: Double
}
