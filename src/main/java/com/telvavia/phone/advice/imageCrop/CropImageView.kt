package com.telvavia.phone.advice.imageCrop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import app.imagecrop.CropCompleteListener
import app.imagecrop.CropResult
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shows an image with a crop window over it. The window starts as the largest centred square and
 * follows a drag; [rotateImage] turns the image; [croppedImageAsync] cuts the window out, saves it
 * and hands the result to the [CropCompleteListener]. Loading and saving run off the main thread.
 */
class CropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var completeListener: CropCompleteListener? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var dragging = false

    private val windowPaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 3f
    }
    private val shadePaint = Paint().apply { color = Color.argb(119, 0, 0, 0) }

    /** The image being cropped, after any rotation; null until one is loaded. */
    var bitmap: Bitmap? = null
        private set

    /** The uri the image came from. */
    var imageUri: Uri? = null
        private set

    /** Sample size the image was loaded with (1 = full size). */
    var loadedSampleSize = 1
        private set

    /** Total rotation applied, in degrees within 0..359. */
    var rotatedDegrees = 0
        private set

    /** The crop window in image pixels. */
    val cropRect = Rect()

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnCropImageCompleteListener(listener: CropCompleteListener?) {
        completeListener = listener
    }

    /** Loads the image at [uri] in the background; a null uri clears the view. */
    fun setImageUriAsync(uri: Uri?) {
        if (uri == null) {
            setBitmapInternal(null)
            return
        }
        val appContext = context.applicationContext
        executor.execute {
            val result = try {
                val (loaded, sampleSize) = CropUtils.decodeSampledBitmap(appContext, uri)
                CropResult(loaded, uri, null, sampleSize)
            } catch (e: Exception) {
                CropResult(null, uri, e, 1)
            }
            mainHandler.post { onSetImageUriComplete(result) }
        }
    }

    /** Shows the loaded image (its error, if any, leaves the view as it was). */
    fun onSetImageUriComplete(result: CropResult) {
        if (result.error != null || result.bitmap == null) return
        imageUri = result.uri
        loadedSampleSize = result.sampleSize
        rotatedDegrees = 0
        setBitmapInternal(result.bitmap)
    }

    /** Turns the image by [degrees] (negative = to the left) and resets the crop window. */
    fun rotateImage(degrees: Int) {
        val current = bitmap ?: return
        rotatedDegrees = ((rotatedDegrees + degrees) % 360 + 360) % 360
        setBitmapInternal(CropUtils.rotateBitmap(current, degrees))
    }

    /** The part of the image inside the crop window, or null with no image. */
    fun getCroppedImage(): Bitmap? {
        val current = bitmap ?: return null
        return Bitmap.createBitmap(current, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
    }

    /**
     * Cuts out the crop window, saves it ([outputUri], or a new cache file when null) and calls the
     * listener on the main thread with the bitmap and uri, or with the error.
     */
    @JvmOverloads
    fun croppedImageAsync(
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 90,
        outputUri: Uri? = null,
    ) {
        val cropped = getCroppedImage() ?: return
        val appContext = context.applicationContext
        val sampleSize = loadedSampleSize
        executor.execute {
            val result = try {
                CropResult(cropped, CropUtils.saveBitmap(appContext, cropped, format, quality, outputUri), null, sampleSize)
            } catch (e: Exception) {
                CropResult(null, null, e, sampleSize)
            }
            mainHandler.post { completeListener?.onCropImageComplete(this, result) }
        }
    }

    /** Moves the crop window to [rect] (image pixels), kept inside the image. */
    fun setCropRect(rect: Rect) {
        val current = bitmap ?: return
        cropRect.set(rect)
        cropRect.intersect(0, 0, current.width, current.height)
        invalidate()
    }

    private fun setBitmapInternal(newBitmap: Bitmap?) {
        bitmap = newBitmap
        setImageBitmap(newBitmap)
        if (newBitmap != null) {
            val side = minOf(newBitmap.width, newBitmap.height)
            val left = (newBitmap.width - side) / 2
            val top = (newBitmap.height - side) / 2
            cropRect.set(left, top, left + side, top + side)
        } else {
            cropRect.setEmpty()
        }
        invalidate()
    }

    /** The crop window in view coordinates. */
    private fun windowOnScreen(): RectF {
        val rect = RectF(cropRect)
        imageMatrix.mapRect(rect)
        rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
        return rect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bitmap == null || cropRect.isEmpty) return
        val window = windowOnScreen()
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, window.top, shadePaint)
        canvas.drawRect(0f, window.bottom, w, h, shadePaint)
        canvas.drawRect(0f, window.top, window.left, window.bottom, shadePaint)
        canvas.drawRect(window.right, window.top, w, window.bottom, shadePaint)
        canvas.drawRect(window, windowPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val current = bitmap ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = windowOnScreen().contains(event.x, event.y)
                lastTouchX = event.x
                lastTouchY = event.y
                return dragging
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // Screen distance to image pixels through the inverse of the display scale.
                val values = FloatArray(9)
                imageMatrix.getValues(values)
                val scale = if (values[0] != 0f) values[0] else 1f
                val dx = ((event.x - lastTouchX) / scale).toInt()
                val dy = ((event.y - lastTouchY) / scale).toInt()
                val moveX = dx.coerceIn(-cropRect.left, current.width - cropRect.right)
                val moveY = dy.coerceIn(-cropRect.top, current.height - cropRect.bottom)
                cropRect.offset(moveX, moveY)
                lastTouchX = event.x
                lastTouchY = event.y
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val wasDragging = dragging
                dragging = false
                return wasDragging
            }
        }
        return super.onTouchEvent(event)
    }

    private companion object {
        val executor: ExecutorService = Executors.newSingleThreadExecutor { runnable ->
            Thread(runnable, "crop-image").apply { isDaemon = true }
        }
    }
}
