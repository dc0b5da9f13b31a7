package app.barcode

/**
 * Barcode symbologies the encoders know.
 */
enum class CodeFormat {
    EAN_8,
    EAN_13,
    UPC_A,
    UPC_E,
    CODE_128,
    QR_CODE,
}
