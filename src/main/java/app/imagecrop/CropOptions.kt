package app.imagecrop

/** How the image of a crop was loaded: [sampleSize] 1 is full size, 2 half, and so on. */
internal class CropOptions(val sampleSize: Int)
