package app.imagecrop

/** What a touch on the crop window grips: a corner, an edge, or the whole window (CENTER). */
internal enum class CropMode {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER,
}
