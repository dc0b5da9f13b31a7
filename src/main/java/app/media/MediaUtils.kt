/*
 * Static helpers held in one object. They lazily create shared singletons (a memory cache, and a
 * consent repository with its holder), pick attachment presenters, and run a swipe-sheet touch
 * handler. They also decode, downsample, compress and save images, clean up crash attachments, and
 * read JSON values leniently, logging and returning null on a mismatch. The touch handler keeps
 * its gesture state in mutable fields of this object (downX, downY, lastRawY, initialHeight,
 * dismissed), so one gesture's ACTION_DOWN must arrive before its MOVE and UP events, and one
 * sheet is tracked at a time. createPresenter builds its injector through getConsentRepository,
 * wrapped once in consentHelper.
 */
package app.media

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.review.db.AnalyticsTracker
import app.collections.AppContextHolder as ContextProvider
import assets.CrashAttachments
import assets.ImageFetcher
import bitmaps.BitmapResultCallable
import bitmaps.CompressionResult
import caching.CacheContract
import callbacks.BitmapCallbackAdapter
import app.task.DispatchCallable
import common.LogUtils
import app.bridge.ComponentHolder
import consentstore.ConsentComponent
import core.CoreServiceLocator
import app.crash6.Crash
import drawing.CanvasDrawTask
import entities.AssetEntity
import entities.AstroSearchFilter
import http.MediaTypes
import app.gson.GsonHolder
import app.callback.ConsentLevels
import app.session6.SessionStore
import memory.LruMemoryCache
import network.NetworkLogger
import pages.ConsentViewMarkerC
import feedback.ui.ConsentViewMarker
import feedback.ui.ReportTypeOption
import app.bugreport2.AttachmentPresenter
import presenters.PresentableView
import reporting.CrashReporter as ErrorReporter
import app.analytics4.ReproAnalyticsCollector
import app.lifecycle3.ResourceHandle
import screens.ConsentViewMarkerB
import services.AppServices
import sheet.SheetActionListener
import app.stats.DailyStatRepository
import app.survey.FrustratingExperienceView
import threading.TaskExecutor
import app.ui.holder.ViewHolderBundle

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.instabug.library.util.BitmapUtils.OnBitmapReady
import com.telvavia.phone.advice.adapters.SizeAnimationListener

import okhttp3.RequestBody as O_2
import okhttp3.RequestBody.Companion.toRequestBody

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.FutureTask

import kotlin.math.abs

/**
 * Shared static helpers for bitmaps, attachment presenters, sheet touch handling
 * and JSON parsing.
 */
object MediaUtils {
    // JSON element readers
    @JvmStatic
    fun asJsonObjectOrNull(element: JsonElement): JsonObject? = if (element.isJsonObject) element.asJsonObject else null

    /**
     * Backing field for getCache. It is created on the first call and the same instance is
     * returned after that.
     */
    @JvmField
    var cache: LruMemoryCache? = null

    @JvmField
    var services: app.storage.LocalDatabase? = null

    @JvmField
    var tracker: AnalyticsTracker? = null

    /** The table the bug reports move to from the legacy one. */
    @JvmStatic
    fun createEncryptedStore(): app.bugstore.BugStore = app.bugstore.BugStore("encrypted_bugs_table")

    /**
     * Created by getConsentRepository with the shared ConsentLevels when still null. A value
     * stored here beforehand is used instead.
     */
    @JvmField
    var consentStore: ConsentComponent? = null

    /** Memoized holder around the shared consent repository. */
    @JvmField
    var consentHelper: ComponentHolder? = null

    @JvmField
    internal var pendingStore: ReproAnalyticsCollector? = null

    /**
     * Cached result of getConsentRepository. Once set it is returned as is, so a later change to
     * consentStore does not reach it.
     */
    @JvmField
    var consentRepository: ViewHolderBundle? = null

    @JvmField
    var resourceHandle: ResourceHandle? = null

    /**
     * Set true when a gesture expands or closes the sheet. While true, ACTION_UP restores no
     * height. The next ACTION_MOVE that does not close the sheet clears it again.
     */
    @JvmField
    var dismissed = false

    /**
     * Screen Y of the previous touch point. Each ACTION_MOVE resizes by the difference from it; it
     * starts at -1 until the first ACTION_DOWN.
     */
    @JvmField
    var lastRawY = -1.0f

    /**
     * Sheet height at the start of a drag, used as the base of the collapse and expand ratios and
     * as the target of the restore animation. -1 means none is recorded. handleSheetTouch only
     * reads it and resets it to -1.
     */
    @JvmField
    var initialHeight = -1

    /**
     * downX and downY hold the view-local point of ACTION_DOWN. ACTION_UP compares them with its
     * own point to tell a tap from a drag.
     */
    @JvmField
    var downX = 0f

    @JvmField
    var downY = 0f

    @JvmField
    var weakReference: WeakReference<*>? = null

    /** Drag tolerance below which a touch is treated as a plain tap. */
    private const val DRAG_THRESHOLD_DP = 5f

    /** Height ratio below which a drag collapses the sheet entirely. */
    private const val COLLAPSE_RATIO = 0.7f

    /** Height growth multiplier above which a drag re-expands the sheet. */
    private const val EXPAND_RATIO = 2f

    /** Shared global cache util */
    @JvmStatic
    fun getCache(): CacheContract {
        // First call creates the cache; every later call returns the same instance.
        if (cache == null) {
            cache = LruMemoryCache(24)
        }
        return cache!!
    }

    /**
     * Picks the right attachment presenter for `view` based on its concrete view type.
     */
    @JvmStatic
    fun createPresenter(view: PresentableView): AttachmentPresenter? {
        // The holder is built once around getConsentRepository(). Its delegate is cast to
        // ViewHolderBundle, so a delegate of any other type throws ClassCastException here.
        if (consentHelper == null) {
            consentHelper = ComponentHolder(getConsentRepository())
        }
        val injector: ViewHolderBundle = consentHelper!!.delegate as ViewHolderBundle
        // Checks run in order, so a view matching more than one marker gets the first match's
        // index (0 to 3). A view matching none gets null.
        var presenter: AttachmentPresenter? = null
        if (view is ConsentViewMarker)
            presenter = ReportTypeOption(view, injector, 0)
        else if (view is ConsentViewMarkerB)
            presenter = ReportTypeOption(view, injector, 1)
        else if (view is ConsentViewMarkerC) presenter =
            ReportTypeOption(
                view,
                injector,
                2
            )
        else if (view is FrustratingExperienceView) presenter =
            ReportTypeOption(
                view,
                injector,
                3
            )
        return presenter
    }

    /**
     * Shared drag/collapse/dismiss touch handler used by the swipe-to-expand attachment
     * sheet. Adjusts the target's layout height in response to drag deltas, and asks the
     * supplied [SheetActionListener] to tear the sheet down when the drag drops below a
     * 70%-of-original threshold.
     */
    /**
     * A screenshot file's copy among the attachments: the file [uri] names is copied there under
     * [name] (its own name when null). The copy's uri, or null when the file is missing.
     */
    @JvmStatic
    fun getContentUri(context: Context, uri: Uri, name: String?): Uri? {
        // A uri without a path, or one whose file does not exist, yields null before anything is
        // copied.
        val source = File(uri.path ?: return null)
        if (!source.exists()) return null
        val target = File(app.files.AttachmentsUtility.getAttachmentDirectory(context), name ?: source.name)
        // The copy is skipped when source and target are the same file. copyTo with overwrite
        // deletes an existing target first, which here would be the source itself. Copy failures
        // surface as exceptions from copyTo.
        if (target.absolutePath != source.absolutePath) source.copyTo(target, overwrite = true)
        return Uri.fromFile(target)
    }

    /**
     * ACTION_DOWN records the start point. ACTION_MOVE changes params.height by the vertical rawY
     * delta and may expand or close the sheet. ACTION_UP treats a short movement as a tap, then
     * either fires the listener or animates the height back to initialHeight. expandable and
     * expanded are passed in fresh with every event.
     */
    @JvmStatic
    fun handleSheetTouch(
        event: MotionEvent,
        expandable: Boolean,
        expanded: Boolean,
        listener: SheetActionListener,
        view: View,
        params: ViewGroup.LayoutParams
    ) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastRawY = event.rawY
            }

            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                val distanceX = abs(downX - x)
                val distanceY = abs(downY - y)
                var tapped = false
                var resetHeight = true
                // Both deltas at most 5 means a tap. A tap on an expandable, collapsed, not yet
                // dismissed sheet expands it and marks the gesture handled.
                if (!(distanceX > DRAG_THRESHOLD_DP) && !(distanceY > DRAG_THRESHOLD_DP) && expandable && !dismissed && !expanded) {
                    listener.expand()
                    dismissed = true
                    initialHeight = -1
                    tapped = true
                }
                if (!dismissed) {
                    // Shrunk case: for a start of 600 and a current height of 400, 400/600 = 0.67
                    // is below 0.7, so the sheet closes. At 500 the ratio is 0.83, so the height
                    // animates back to 600.
                    val startHeight = initialHeight
                    if (expandable) {
                        val height = params.height
                        if (startHeight != height && startHeight > height) {
                            if (height.toFloat() / startHeight < COLLAPSE_RATIO) {
                                dismissed = true
                                listener.close()
                                initialHeight = -1
                                resetHeight = tapped
                            } else {
                                animateHeight(view, height, startHeight)
                            }
                        } else if (startHeight == height || startHeight >= height) {
                            resetHeight = tapped
                        } else if (height.toFloat() / startHeight > 1.4f) {
                            if (!expanded) {
                                listener.expand()
                                initialHeight = -1
                            }
                        } else {
                            animateHeight(view, height, startHeight)
                        }
                    } else {
                        // A non-expandable sheet only animates back after shrinking; an equal or
                        // larger height is left as it is.
                        val height = params.height
                        if (startHeight == height || startHeight <= height) {
                            resetHeight = tapped
                        } else {
                            animateHeight(view, height, startHeight)
                        }
                    }
                } else {
                    // Already dismissed: no height is restored. initialHeight is reset only when
                    // this gesture was a tap.
                    resetHeight = tapped
                }
                if (resetHeight) {
                    initialHeight = -1
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // A finger moving down (rawY rising) shrinks the height by the distance moved. For
                // example, lastRawY 300 and rawY 320 remove 20 px. Moving up grows it.
                val previousY = lastRawY
                val rawY = event.rawY
                if (expanded) {
                    if (previousY < rawY) {
                        params.height = (params.height - (event.rawY - lastRawY)).toInt()
                        view.layoutParams = params
                        lastRawY = event.rawY
                    } else if (lastRawY > event.rawY) {
                        val height = params.height
                        // When expanded, growth is allowed only while the height is below
                        // initialHeight. lastRawY stays unchanged when growth is refused, so the
                        // refused distance counts toward the next move.
                        if (height < initialHeight) {
                            params.height = (lastRawY - event.rawY + height).toInt()
                            view.layoutParams = params
                            lastRawY = event.rawY
                        }
                    }
                } else if (!expandable) {
                    if (previousY < rawY) {
                        params.height = (params.height - (event.rawY - lastRawY)).toInt()
                        view.layoutParams = params
                        lastRawY = event.rawY
                    } else if (lastRawY > event.rawY) {
                        val height = params.height
                        // Same cap as the expanded case, but lastRawY is updated even when growth
                        // is refused, so that distance is dropped.
                        if (height < initialHeight) {
                            params.height = (lastRawY - event.rawY + height).toInt()
                            view.layoutParams = params
                        }
                        lastRawY = event.rawY
                    }
                } else if (previousY < rawY) {
                    params.height = (params.height - (event.rawY - lastRawY)).toInt()
                    view.layoutParams = params
                    lastRawY = event.rawY
                } else if (lastRawY > event.rawY) {
                    val height = params.height
                    params.height = (lastRawY - event.rawY + height).toInt()
                    view.layoutParams = params
                    lastRawY = event.rawY
                }
                // Ratio checks against initialHeight after resizing. An expandable sheet more than
                // doubled expands, unless already expanded, in which case the method returns with
                // dismissed untouched. A non-expandable sheet below 0.7 closes: 340 against 500 is
                // 0.68.
                val newHeight = params.height.toFloat()
                if (expandable) {
                    if (newHeight / initialHeight > EXPAND_RATIO) {
                        if (expanded) {
                            return
                        }
                        listener.expand()
                    }
                } else if (newHeight / initialHeight < COLLAPSE_RATIO) {
                    dismissed = true
                    listener.close()
                    initialHeight = -1
                    return
                }
                // Reached only when the sheet was not closed, so the next ACTION_UP handles
                // heights again.
                dismissed = false
            }
        }
    }

    @JvmStatic
    fun animateHeight(view: View, from: Int, to: Int) {
        // Animates the height from `from` to `to` over 300 ms. SizeAnimationListener receives each
        // animated value for the view.
        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener(SizeAnimationListener(view, 2))
        animator.duration = 300L
        animator.start()
    }

    @JvmStatic
    @Synchronized
    fun deleteCrashAttachments(crash: Crash) {
        // For each attachment with both a path and a key, the file is deleted, then its record: by
        // id, or by key and crash id when id is -1. Attachments lacking a path or key are left
        // alone. @Synchronized serializes calls on this object's monitor.
        val items: List<AstroSearchFilter> = crash.attachments.items
        for (item in items) {
            if (item.filePath != null && item.key != null) {
                val attachmentFile = File(item.filePath)
                // The delete result is ignored, so the record is removed even when the file was
                // already gone.
                attachmentFile.delete()
                if (item.id != -1L) {
                    CrashAttachments.deleteById(item.id)
                } else {
                    if (crash.id != null) {
                        CrashAttachments.deleteByKey(item.key, crash.id)
                    } else {
                        SessionStore.logError(
                            "CrashCleanupUtils",
                            "Couldn't delete attachments: crash.getId() is null"
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    fun isValidUserAttribute(key: String, value: String): Boolean {
        // Key and value must each be at most 90 characters. Either one longer logs a warning and
        // returns false.
        val valid = key.length <= 90 && value.length <= 90
        if (!valid) {
            SessionStore.logWarning(
                "IBG-Core",
                "Some user attributes weren't added. Max allowed user attributes characters limit is reached. Please note that you can add user attributes (key, value) with characters count up to 90 characters."
            )
        }
        return valid
    }

    @JvmStatic
    fun loadBitmap(asset: AssetEntity, listener: OnBitmapReady) {
        try {
            // use closes the stream. decodeStream yields null for undecodable data, and that null
            // is passed to the listener as a success. Only an IOException, such as a missing file,
            // reaches onBitmapFailedToLoad.
            FileInputStream(asset.filePath).use { fis ->
                val bitmap = BitmapFactory.decodeStream(fis)
                listener.onBitmapReady(bitmap)
            }
        } catch (e: IOException) {
            SessionStore.logErrorWithCause(
                "IBG-Core",
                "Asset Entity downloading got FileNotFoundException error",
                e
            )
            listener.onBitmapFailedToLoad()
        }
    }

    @JvmStatic
    fun compressImageSafely(context: Context?, file: File) {
        // With a null context nothing is done. Any Throwable from compression, including
        // OutOfMemoryError, is reported and not rethrown.
        context?.apply {
            try {
                compressImageFile(file)
            } catch (throwable: Throwable) {
                val errorMessage = "Error occur while compress images" + throwable.message
                ErrorReporter.report(errorMessage, "IBG-Core", throwable)
            }
        }
    }

    @JvmStatic
    fun compressImageFile(file: File) {
        try {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            var input = FileInputStream(file)
            BitmapFactory.decodeStream(input, null, options)
            input.close()

            // Halves while both halved sides stay at least 900. For 4000x3000: scale 1 gives
            // 2000x1500, so scale becomes 2. 1000x750 fails the test, so the decode is about
            // 2000x1500.
            var scaleFactor = 1
            while (options.outWidth / scaleFactor / 2 >= 900 &&
                options.outHeight / scaleFactor / 2 >= 900
            ) {
                scaleFactor *= 2
            }

            val options2 = BitmapFactory.Options().apply {
                inSampleSize = scaleFactor
            }
            input = FileInputStream(file)
            val bitmap = input.use { BitmapFactory.decodeStream(it, null, options2) }

            val output = FileOutputStream(file)
            try {
                bitmap?.let {
                    // The format is PNG when "png" appears anywhere in the file name
                    // (case-sensitive), otherwise JPEG. The bitmap is recycled after writing at
                    // quality 100.
                    val format = if (file.name.contains("png")) {
                        Bitmap.CompressFormat.PNG
                    } else {
                        Bitmap.CompressFormat.JPEG
                    }
                    it.compress(format, 100, output)
                    it.recycle()
                }
            } finally {
                output.close()
            }
            input.close()
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.logException(e, StringBuilder("bitmap doesn't compressed correctly "), "IBG-Core")
        }
    }

    @JvmStatic
    fun compressBitmap(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        outStream: OutputStream,
    ): Boolean = try {
        // A recycled bitmap returns false without compressing. Exceptions are logged and also give
        // false.
        !bitmap.isRecycled && bitmap.compress(format, 100, outStream)
    } catch (e: Exception) {
        LogUtils.logException(e, StringBuilder("Error while compressing bitmap "), "IBG-Core")
        false
    }

    /* ******************************************** Sizing Utils ******************************************** */
    private const val MAX_SCALE_DIM = 500

    /**
     * Images with both sides at most 500 decode at full size. Otherwise the scale doubles while
     * both half sides divided by it stay at least 500. For 2000x1200 the halves are 1000 and 600;
     * scale 2 gives 500 and 300, so decoding uses scale 2 and yields about 1000x600. A failed
     * decode returns null.
     */
    @JvmStatic
    fun decodeSampledBitmap(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        var scale = 1
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        if (height > MAX_SCALE_DIM || width > MAX_SCALE_DIM) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            while ((halfHeight / scale) >= MAX_SCALE_DIM && (halfWidth / scale) >= MAX_SCALE_DIM) {
                scale *= 2
            }
        }
        options.inSampleSize = scale
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    fun createLoader(context: Context): t2.b_2 = t2.b_2(
        context,
        null,
        Z1.a.k,
        com.google.android.gms.common.api.Api.ApiOptions.NO_OPTIONS,
        com.google.android.gms.common.api.GoogleApi.Settings.DEFAULT_SETTINGS,
    )

    /**
     * Fetches an image and hands the decoded bitmap to the listener.
     *
     * @param context  The context in which this method is called
     * @param url      The URL of the image
     * @param listener Receives the loaded bitmap or the failure
     */
    @JvmStatic
    fun fetchImage(context: Context?, url: String, listener: OnBitmapReady?) {
        // With a null context no request is made and the listener is never called.
        if (context != null) {
            val imageRequest =
                ImageFetcher.createRequest(context, url)
            val bitmapCallbackAdapter = BitmapCallbackAdapter(listener, 1)
            ImageFetcher.fetch(imageRequest, bitmapCallbackAdapter)
        }
    }

    @JvmStatic
    fun getConsentRepository(): ViewHolderBundle {
        // Built once from consentStore (created first if missing), a DailyStatRepository and the
        // same shared ConsentLevels.
        if (consentRepository == null) {
            if (consentStore == null) {
                consentStore = ConsentComponent(ConsentLevels.shared)
            }
            val levels = ConsentLevels.shared
            consentRepository = ViewHolderBundle(
                consentStore!!,
                DailyStatRepository(levels),
                levels
            )
        }
        return consentRepository!!
    }

    @JvmStatic
    fun scaleBitmap(bitmap: Bitmap?, width: Float, height: Float): Bitmap? {
        // Null input returns null, and a 0x0 target returns the original. If only one side is
        // zero, it reaches createBitmap, which rejects non-positive sizes.
        if (bitmap == null) {
            return null
        }
        if (width == 0.0f && height == 0.0f) {
            return bitmap
        }
        val scaledBitmap = Bitmap.createBitmap(width.toInt(), height.toInt(), Bitmap.Config.ARGB_8888)
        // When source and target orientations differ (portrait into landscape or the reverse), the
        // original bitmap is returned unscaled.
        if (bitmap.width < bitmap.height && width > height) {
            return bitmap
        }
        if (bitmap.width > bitmap.height && width < height) {
            return bitmap
        }
        val canvas = Canvas(scaledBitmap)
        val matrix = Matrix()
        // For a portrait source each axis scales by its own ratio. For landscape or square, x uses
        // height/bitmap.height and y uses width/bitmap.width. For example, 1000x500 into 400x200
        // gives 0.4 on both axes.
        if (bitmap.width < bitmap.height) {
            matrix.setScale(width / bitmap.width, height / bitmap.height)
        } else {
            matrix.setScale(height / bitmap.height, width / bitmap.width)
        }
        canvas.drawBitmap(bitmap, matrix, Paint())
        return scaledBitmap
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveBitmapAsPng(bitmap: Bitmap, directory: File, prefix: String): Uri {
        // The file name is prefix_<millis>.png. Two calls with the same prefix in the same
        // millisecond write the same file.
        val file = File(
            directory,
            StringBuilder(prefix).append("_").append(System.currentTimeMillis()).append(".png").toString()
        )
        val stream: OutputStream = BufferedOutputStream(FileOutputStream(file))
        val format = Bitmap.CompressFormat.PNG
        val result: CompressionResult = try {
            // PNG is lossless, so Android ignores the quality value 70.
            if (!bitmap.isRecycled && bitmap.compress(format, 70, stream)) {
                CompressionResult(true, false)
            } else {
                CompressionResult(false, false)
            }
        } catch (e: OutOfMemoryError) {
            SessionStore.logError("IBG-Core", "Error while compressing bitmap due to low memory " + e.message)
            CompressionResult(false, true)
        } catch (e: Exception) {
            LogUtils.logException(e, StringBuilder("Error while compressing bitmap "), "IBG-Core")
            CompressionResult(false, false)
        }
        // The stream is closed whatever the outcome. A failure while closing propagates as
        // IOException.
        stream.close()
        val uri = Uri.fromFile(file)
        val outOfMemory = result.outOfMemory
        // A low-memory failure is rethrown as a new OutOfMemoryError, and any other failure as
        // IOException. The written file stays in place in both cases.
        if (outOfMemory) {
            throw OutOfMemoryError()
        }
        if (!result.succeeded && !outOfMemory || uri == null) {
            throw IOException("uri is null")
        }
        return uri
    }

    @JvmStatic
    @Throws(InterruptedException::class, ExecutionException::class)
    fun saveDrawableAsIcon(drawable: Drawable?, id: Long): Uri? {
        // A null drawable yields null.
        if (drawable == null) {
            return null
        }
        var future: Future<*>? = null
        if (drawable is BitmapDrawable) {
            val drawableBitmap: Bitmap? = drawable.bitmap
            if (drawableBitmap != null) {
                // For a BitmapDrawable with a bitmap, the task runs synchronously on the calling
                // thread. Its result is read below through future.get().
                val task = FutureTask(DispatchCallable(drawableBitmap, 3))
                future = task
                task.run()
            }
        }
        // Other drawables, or a BitmapDrawable without a bitmap, are rendered only when a context
        // is available and both intrinsic sides fit within 72 dp measured by xdpi. For xdpi 320
        // that is 144 px. Otherwise future stays null and the method returns null.
        if (future == null) {
            val context = ContextProvider.getContext()
            if (context != null) {
                // Only icons up to 72dp are drawn into a bitmap
                val maxSize = Math.round(context.resources.displayMetrics.xdpi / 160.0f * 72)
                val intrinsicWidth = drawable.intrinsicWidth
                val intrinsicHeight = drawable.intrinsicHeight
                if (intrinsicWidth <= maxSize && intrinsicHeight <= maxSize) {
                    val target = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(target)
                    // A separate instance from the constant state is drawn when available, so the
                    // caller's drawable is not drawn on the executor thread.
                    val drawableCopy = drawable.constantState?.newDrawable() ?: drawable
                    val drawTask = FutureTask(CanvasDrawTask(4, drawableCopy, canvas))
                    TaskExecutor.execute(drawTask)
                    // Blocks until the drawing finishes before the result task is submitted.
                    drawTask.get()
                    future = TaskExecutor.submit(BitmapResultCallable(target, intrinsicWidth, intrinsicHeight))
                }
            }
        }
        // Blocks for the result. A non-Bitmap result would throw ClassCastException on the cast.
        val bitmap = future?.get() as Bitmap?
        return if (bitmap != null) {
            // One file per id in the cache directory, overwritten by a later call with the same
            // id.
            val iconFile = File(CoreServiceLocator.getStore().getCacheDir(), "icon_$id.png")
            var iconUri = false
            var outputStream: OutputStream? = null

            try {
                outputStream = BufferedOutputStream(FileOutputStream(iconFile))
                // compressBitmap catches its own errors, so the IOException branch covers opening
                // the file.
                iconUri = compressBitmap(bitmap, Bitmap.CompressFormat.PNG, outputStream)
            } catch (error: IOException) {
                SessionStore.logError(
                    "IBG-Core",
                    "can't compress bitmap"
                )
            } finally {
                try {
                    outputStream?.close()
                } catch (error: IOException) {
                    SessionStore.logError(
                        "IBG-Core",
                        "can't close BufferedOutputStream"
                    )
                }
            }

            // A uri is returned only when compression succeeded; otherwise null, though the file
            // may already exist.
            iconUri
                .takeIf { it }
                ?.let { Uri.fromFile(iconFile) }
        } else {
            null
        }
    }

    /** Murmur3-style hash smearing. */
    @JvmStatic
    fun smear(hashCode: Int): Int =
        (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

    /**
     * A null element (its NullPointerException is caught) or a value not convertible to int is
     * logged and yields null. A string primitive holding a number still converts.
     */
    @JvmStatic
    fun getAsIntOrNull(element: JsonElement?): Int? {
        val kClass = Int::class
        return try {
            element!!.asInt
        } catch (e: Exception) {
            NetworkLogger.log("Expected [$kClass] value in $element.")
            null
        }
    }

    /**
     * A null element or any non-array value is logged and yields null.
     */
    @JvmStatic
    fun getAsJsonArrayOrNull(element: JsonElement?): JsonArray? {
        val kClass = JsonArray::class
        return try {
            element!!.asJsonArray
        } catch (e: Exception) {
            NetworkLogger.log("Expected [$kClass] value in $element.")
            null
        }
    }

    /**
     * A non-object value is logged and yields null.
     */
    @JvmStatic
    fun getAsJsonObjectOrNull(element: JsonElement): JsonObject? {
        val kClass = JsonObject::class
        return try {
            element.asJsonObject
        } catch (e: Exception) {
            NetworkLogger.log("Expected [$kClass] value in $element.")
            null
        }
    }

    /**
     * Same as getAsIntOrNull, but for long values.
     */
    @JvmStatic
    fun getAsLongOrNull(element: JsonElement?): Long? {
        val kClass = Long::class
        return try {
            element!!.asLong
        } catch (e: Exception) {
            NetworkLogger.log("Expected [$kClass] value in $element.")
            null
        }
    }

    /**
     * The element is logged, serialized with the shared Gson instance, and wrapped with the JSON
     * media type.
     */
    @JvmStatic
    fun toRequestBody(element: JsonElement): O_2 {
        NetworkLogger.log("Request body: $element")
        val json = GsonHolder.gson.toJson(element)
        return json.toRequestBody(MediaTypes.json)
    }

    /**
     * A number or boolean primitive comes back as its text. JsonNull, arrays, objects and null are
     * logged and yield null.
     */
    @JvmStatic
    fun getAsStringOrNull(element: JsonElement?): String? {
        val kClass = String::class
        return try {
            element!!.asString
        } catch (e: Exception) {
            NetworkLogger.log("Expected [$kClass] value in $element.")
            null
        }
    }

    @JvmStatic
    fun logDebug(message: String) {
        // Writes the message only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseAppIndex", Log.DEBUG) || Log.isLoggable("FirebaseAppIndex", Log.DEBUG)) {
            Log.d("FirebaseAppIndex", message)
        }
    }
}
