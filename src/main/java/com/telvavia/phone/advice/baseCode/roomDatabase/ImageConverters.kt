/*
 * Room type converters storing Bitmaps as PNG-encoded byte arrays and decoding them back.
 */
package com.telvavia.phone.advice.baseCode.roomDatabase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import java.io.ByteArrayOutputStream

class ImageConverters {
    @TypeConverter
    fun toBitmap(byteArray: ByteArray): Bitmap = BitmapFactory.decodeByteArray(byteArray,0,byteArray.size)

    @TypeConverter
    fun fromBitmap(bitmap: Bitmap):ByteArray{
        val outputStream= ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG,100,outputStream)
        return outputStream.toByteArray()
    }
}
