/*
 * Defines the exceptions raised by the crop code, all under one abstract base. Each subclass fixes
 * its own message. A load failure adds the uri and the detail after a line break, cancellation
 * uses constant text, and a decode failure passes its message through unchanged.
 */
package com.telvavia.phone.advice.imageCrop

import android.net.Uri

abstract class CropException(message: String) : Exception(message) {

    class FailedToLoadBitmap(uri: Uri, message: String) :
        CropException("crop: Failed to load sampled bitmap: $uri\r\n$message") {
        companion object {
            private const val serialVersionUID = 7791142932960927332L
        }
    }

    class Cancellation : CropException("crop: cropping has been cancelled by the user") {
        companion object {
            private const val serialVersionUID = -6896269134508601990L
        }
    }

    class FailedToDecodeImage(message: String) : CropException(message) {
        companion object {
            private const val serialVersionUID = 3516154387706407275L
        }
    }

    companion object {
        private const val serialVersionUID = 4933890872862969613L
    }
}
