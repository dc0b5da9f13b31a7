/*
 * Runs one of many small jobs picked by taskType in run(): measurement-service calls, non-blocking
 * socket connects, per-key ordered execution, cached image and app-icon loads, file download
 * setup, screen-trace persistence and UI launches. Every branch reads the same four untyped slots
 * (target, key, payload, owner) and casts them to what it expects, so a constructor and its
 * taskType must agree on what each slot holds. The typed constructors fix both the type and the
 * slot layout, while the generic ones take the type from the caller. Some branches chain further
 * work, as type 0 submitting a type 4 task.
 */
package app.tasks2

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import app.binding.HyperHost
import app.bugreport.util.CoreHelpers
import reporting.CrashReporter
import app.callback.ConnectionHandler
import app.callbacks.ActivityUtils
import app.callbacks.CommonUtils
import app.chart.tile.ChartTile
import app.checks.ElementChecks
import app.core.dispatch.Dispatcher
import network3.FileSource
import app.futures.ResultFuture as ResultPublisher
import app.image2.CacheLoadRequest
import app.loader.ChartResult
import app.image2.ContextHolder
import app.image2.Downloader
import app.image2.ImageFileResult
import app.image2.ImageRequest
import app.images.ImageDescriptor
import app.lifecycle.ScreenLoadingLifecycleCallbacks
import network.ImageLoader
import com.google.android.gms.common.internal.Preconditions as Checks
import app.results.ResultListener
import app.results.ResultStream
import app.screen2.ScreenLoadingWrapper
import app.selector.ByteBufferList
import app.selector.ConnectTask
import app.selector.DownloadRequest
import app.selector.SelectorHolder
import app.results.ResultStream as SettableResult
import app.threads.OrderedExecutorService
import app.wrappers.TaskWrapper
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.inapp.CTInAppNotification
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzbf
import com.google.android.gms.measurement.internal.zzo
import com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity
import java.io.File
import java.net.InetSocketAddress
import java.net.URI
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.SocketChannel
import java.util.Queue
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small tasks selected by [taskType]; each constructor fills
 * the shared slots with the values its kind of task needs.
 */
class TaskRunnable : Runnable {
    /**
     * Slot meaning changes with taskType; for type 7, target is the Runnable, key the queue key,
     * payload the queue and owner the OrderedExecutorService, while for type 8 owner holds an
     * optional listener list.
     */
    @JvmField val taskType: Int
    @JvmField val target: Any?
    @JvmField val key: Any?
    @JvmField val payload: Any?
    @JvmField val owner: Any?

    constructor(taskType: Int, owner: Any?, target: Any?, key: String?, payload: String?) {
        this.taskType = taskType
        this.target = target
        this.key = key
        this.payload = payload
        this.owner = owner
    }

    /**
     * Runs the wrapped task, then in finally hands off the key's next queued task, so tasks
     * sharing a key run one after another even when the current one throws.
     */
    private fun runNextForKey() {
        try {
            (target as Runnable).run()
        } finally {
            val executor = owner as OrderedExecutorService
            // The monitor is a string literal, which Kotlin interns, so any code locking on the
            // same literal shares this lock.
            synchronized("OrderedExecutor") {
                var next: Runnable? = null
                val queue = payload as Queue<*>?
                if (queue != null && queue.isEmpty()) {
                    // An empty queue means nothing else is waiting for this key, so its entry is
                    // dropped from executor.queues.
                    executor.queues.remove(key as String)
                } else {
                    // A null queue skips both branches, leaving next null so nothing further runs.
                    val pending = payload as Queue<*>?
                    if (pending != null) {
                        next = pending.poll() as Runnable?
                    }
                }
                if (next != null) {
                    // The next task goes to the delegate executor instead of running inline, so a
                    // long chain for one key does not grow this thread's stack.
                    executor.delegate.execute(next)
                }
            }
        }
    }

    override fun run() {
        when (taskType) {
            0 -> {
                val client = (owner as AppMeasurementDynamiteService).a.serviceClient()
                client.assertReady()
                client.assertActive()
                val utils = client.utils()
                // Any non-zero availability status for the given minimum version means bundling is
                // skipped; otherwise a type 4 task built by the four-argument constructor does the
                // bundling on the client's queue.
                val status = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable((utils.host as AppComponents).context, 12451000)
                val callback = target as com.google.android.gms.internal.measurement.b0_2?
                if (status != 0) {
                    client.logs().warning.log("Not bundling data. Service unavailable or out of date")
                    // The callback still gets an answer, an empty byte array, so a caller waiting
                    // on it is not left hanging.
                    client.utils().deliverBytes(callback, ByteArray(0))
                } else {
                    val event = payload as zzbf?
                    val appId = key as String?
                    client.submit(TaskRunnable(client, event, appId, callback))
                }
                return
            }
            1 -> {
                // Same flow as type 2, but the result is delivered into the AtomicReference held
                // in target through FetchIntoReferenceTask.
                val client = ((owner as ComponentsHolder).components as AppComponents).serviceClient()
                client.assertReady()
                client.assertActive()
                val appInfo = client.createAppInfo(false)
                val appId = key as String?
                val origin = payload as String?
                val reference = target as AtomicReference<*>?
                client.submit(FetchIntoReferenceTask(client, reference, appId, origin, appInfo))
                return
            }
            2 -> {
                val client = (owner as AppMeasurementDynamiteService).a.serviceClient()
                client.assertReady()
                client.assertActive()
                val appInfo = client.createAppInfo(false)
                val appId = key as String?
                val origin = payload as String?
                val callback = target as com.google.android.gms.internal.measurement.b0_2?
                client.submit(EventTask(client, appId, origin, appInfo, callback, 0))
                return
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val reference = target as AtomicReference<Any?>
                // notify() needs the reference's monitor, otherwise it throws
                // IllegalMonitorStateException, and setting the value inside the same block makes
                // it visible to the woken thread.
                synchronized(reference) {
                    val client = owner as EventDispatcher
                    try {
                        val service = client.service
                        if (service != null) {
                            // checkNotNull throws NullPointerException before the service call if
                            // no zzo was given; that is not a RemoteException, so it propagates
                            // after the finally has still notified.
                            Checks.checkNotNull(payload as zzo?)
                            reference.set(service.getTriggerUris(key as Bundle?, payload as zzo?))
                            client.markServiceUsed()
                        } else {
                            // When not connected, the reference keeps whatever value it already
                            // held.
                            client.logs().error.log("Failed to get trigger URIs; not connected to service")
                        }
                    } catch (e: RemoteException) {
                        client.logs().error.logWithValue(e, "Failed to get trigger URIs; remote exception")
                    } finally {
                        // Wakes the thread waiting on the reference for the result.
                        (reference as java.lang.Object).notify()
                    }
                }
                return
            }
            4 -> {
                val callback = target as com.google.android.gms.internal.measurement.b0_2?
                val client = owner as EventDispatcher
                // response stays null when the service is missing or throws RemoteException, and
                // the callback then receives null.
                var response: ByteArray? = null
                try {
                    try {
                        val service = client.service
                        if (service != null) {
                            response = service.bundleEvent(payload as zzbf?, key as String?)
                            client.markServiceUsed()
                        } else {
                            client.logs().error.log("Discarding data. Failed to send event to service to bundle")
                        }
                    } catch (e: RemoteException) {
                        client.logs().error.logWithValue(e, "Failed to send event to the service to bundle")
                    }
                } catch (e: Throwable) {
                    client.utils().deliverBytes(callback, response)
                    throw e
                }
                client.utils().deliverBytes(callback, response)
                return
            }
            5 -> {
                val dispatcher = owner as Dispatcher
                // The event is built from the name in target, the params in payload, the literal
                // "auto" and the current wall-clock time, then recorded under the origin held in
                // key.
                val eventFactory = (dispatcher.recorder as EventRecorder).eventFactory()
                val recorder = dispatcher.recorder as EventRecorder
                // A recorder without a clock makes checkNotNull throw IllegalStateException before
                // any event is built, yet the timestamp is still read from System rather than from
                // that clock.
                checkNotNull(recorder.clock())
                val currentTimeMillis = System.currentTimeMillis()
                val params = payload as Bundle?
                val event = eventFactory.createEvent(target as String?, params, "auto", currentTimeMillis, false)
                Checks.checkNotNull(event)
                recorder.record(event, key as String?)
                return
            }
            6 -> {
                val connectTask = target as ConnectTask
                // A cancelled task is skipped entirely, leaving its handler and channel unset.
                if (!connectTask.isCancelled()) {
                    connectTask.connectionHandler = payload as ConnectionHandler?
                    var selectionKey: SelectionKey? = null
                    var channel: SocketChannel? = null
                    try {
                        channel = SocketChannel.open()
                        connectTask.socketChannel = channel
                        // Non-blocking mode must be set before register(), which throws
                        // IllegalBlockingModeException for a blocking channel.
                        channel.configureBlocking(false)
                        val selector = (owner as SelectorHolder).selectorWrapper.selector as Selector
                        selectionKey = channel.register(selector, 8)
                        // Attaching the ConnectTask lets code holding the selection key reach the
                        // task through attachment().
                        selectionKey.attach(connectTask)
                        // On a non-blocking channel connect may return before the connection
                        // completes, so this path just returns and leaves completion to whatever
                        // processes the selection key.
                        channel.connect(key as InetSocketAddress?)
                        return
                    } catch (e: Throwable) {
                        selectionKey?.cancel()
                        CoreHelpers.closeQuietly(channel)
                        connectTask.setComplete(RuntimeException(e), null, null)
                    }
                }
                return
            }
            7 -> {
                runNextForKey()
                return
            }
            8 -> {
                val downloader = target as Downloader
                val pendingRequests = downloader.pendingRequests
                val cacheKey = key as String?
                val current = pendingRequests.lookup(cacheKey)
                val pending = payload as SettableResult?
                if (current === pending) {
                    // The read goes ahead only when the request in payload is, by identity, still
                    // the one registered in pendingRequests for this key; a replaced or removed
                    // request makes the task do nothing.
                    val request = pending!!
                    var outOfMemory: OutOfMemoryError? = null
                    try {
                        try {
                            val fileCache = downloader.cacheStore.fileCache
                            val file = fileCache.getFile(cacheKey)
                            val name = file.name
                            // Touching the file and setting its modification time to now marks it
                            // as recently used before it is decoded.
                            fileCache.touch(file)
                            file.setLastModified(System.currentTimeMillis())
                            // A null decode becomes an Exception, so the outer handler reports it
                            // to the request and deletes the cache file.
                            val bitmap = CommonUtils.decodeBitmap(file, null)
                                ?: throw Exception("Bitmap failed to load")
                            val chartTile = ChartTile(cacheKey, "image/jpeg", bitmap, null)
                            chartTile.loadedFrom = ChartResult.LOADED_FROM_CACHE
                            val listeners = owner as ArrayList<*>?
                            if (listeners == null) {
                                // The three-argument constructor leaves owner null, so tasks built
                                // by it complete here with the tile.
                                request.onCompleted(null, chartTile)
                                return
                            }
                            val iterator = listeners.iterator()
                            if (!iterator.hasNext()) {
                                request.onCompleted(null, chartTile)
                                return
                            }
                            ElementChecks.checkElement(iterator.next())
                            throw NullPointerException()
                        } catch (e: OutOfMemoryError) {
                            outOfMemory = e
                        }
                    } catch (e: Exception) {
                        request.onCompleted(e, null)
                        try {
                            // A failed delete is ignored; the request has already been answered
                            // and removal is best effort.
                            downloader.cacheStore.fileCache.remove(cacheKey)
                        } catch (ignored: Exception) {
                        }
                        return
                    }
                    request.onCompleted(Exception(outOfMemory), null)
                }
                return
            }
            9 -> {
                val deathReason = (owner as ContextHolder).contextRef.deathReason()
                val imageRequest = target as ImageRequest
                // A dead context ends the request through finish(true) without delivering either
                // result or error.
                if (deathReason != null) {
                    imageRequest.logger.log("context has died: " + deathReason)
                    imageRequest.finish(true)
                } else {
                    // Otherwise an error in payload wins; with no error, the value in key is
                    // delivered as the result.
                    val error = payload as Exception?
                    if (error != null) {
                        imageRequest.setComplete(error, null, null)
                    } else {
                        imageRequest.setComplete(null, key, null)
                    }
                }
                return
            }
            10 -> {
                // The served InAppController's own show step (private static there), called as it is.
                com.clevertap.android.sdk.inapp.InAppController::class.java.getDeclaredMethod(
                    "showInApp", Context::class.java, CTInAppNotification::class.java,
                    CleverTapInstanceConfig::class.java, com.clevertap.android.sdk.inapp.InAppController::class.java
                ).apply { isAccessible = true }.invoke(
                    null, target as Context?, payload as CTInAppNotification?,
                    key as CleverTapInstanceConfig?, owner as com.clevertap.android.sdk.inapp.InAppController?
                )
                return
            }
            11 -> {
                val callbacks = target as ScreenLoadingLifecycleCallbacks
                val logger = callbacks.logger
                val activity = payload as Activity
                // runCatching keeps any exception out of the lifecycle callback and routes it to
                // the crash logger instead.
                val error = runCatching {
                    if (ScreenLoadingLifecycleCallbacks.shouldTrackActivity(callbacks, activity)) {
                        // key holds a ScreenLoadingLifecycleCallbacks as well, which supplies the
                        // repository; the screen key comes from the activity in owner, while
                        // tracking is decided on the one in payload.
                        val repository = (key as ScreenLoadingLifecycleCallbacks).nativeScreenLoadingRepo
                        val screenKey = ActivityUtils.screenKey(owner as Activity?)
                        val traces = repository.cache
                        val wrapper = traces[screenKey] as ScreenLoadingWrapper?
                        if (wrapper != null) {
                            repository.persistTrace(wrapper)
                        }
                        // The entry is removed even when no wrapper was cached, so no entry is
                        // left for the paused screen.
                        traces.remove(screenKey)
                    }
                }.exceptionOrNull()
                if (error != null) {
                    CrashReporter.logError(logger, "error while handling native screen loading callback: onActivityPaused", error)
                }
                return
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val attachments = owner as ArrayList<Uri>?
                val activity = target as Activity
                activity.startActivity(InstabugDialogActivity.G(activity, key as String?, payload as Uri?, attachments, false))
                return
            }
            13 -> {
                val uri = URI.create((target as FileSource).uri.toString())
                val file = File(uri)
                val server = (payload as Downloader).asyncClient.server as SelectorHolder
                val downloadRequest = DownloadRequest()
                downloadRequest.pendingData = ByteBufferList()
                downloadRequest.readTask = TaskWrapper(downloadRequest, 28)
                downloadRequest.server = server
                downloadRequest.file = file
                // deferred is true when called off the server's loop thread; only on the loop
                // thread is readTask posted right away.
                downloadRequest.deferred = !(server.loopThread === Thread.currentThread())
                if (!downloadRequest.deferred) {
                    downloadRequest.server.post(downloadRequest.readTask)
                }
                (key as ResultPublisher).setComplete(null, downloadRequest, null)
                // The download request is published to the future in key before the file result
                // goes to the stream in owner, both without error; the length comes from
                // file.length(), which is 0 for a missing file.
                val length = file.length().toInt().toLong()
                val loadedFrom = ChartResult.LOADED_FROM_CACHE
                val fileSource = target as FileSource
                val result = ImageFileResult(downloadRequest, length, loadedFrom, null, fileSource)
                (owner as ResultStream).onCompleted(null, result)
                return
            }
            14 -> {
                val resultListener = owner as ResultListener
                try {
                    val host = URI.create(key as String).host
                    val packageManager = (target as Downloader).context.packageManager
                    // A missing package, a null applicationInfo, a non-bitmap icon or a null
                    // bitmap all throw Exception subclasses caught below, so the listener receives
                    // the error instead of a tile.
                    val bitmap = (packageManager.getPackageInfo(host, 0).applicationInfo!!
                        .loadIcon(packageManager) as BitmapDrawable).bitmap
                        ?: throw Exception("package icon failed to load")
                    val name = payload as String?
                    val width = bitmap.width
                    val height = bitmap.height
                    // The bitmap's pixel width and height become the tile's size point.
                    val point = Point(width, height)
                    val chartTile = ChartTile(name, null, bitmap, point)
                    chartTile.loadedFrom = ChartResult.LOADED_FROM_CACHE
                    resultListener.setComplete(null, chartTile, null)
                } catch (e: Exception) {
                    resultListener.setComplete(e, null, null)
                }
                return
            }
            else -> {
                // Every taskType not matched above, negative values included, lands here.
                val imageLoader = (owner as HyperHost).imageLoader as ImageLoader
                val imageDescriptor = payload as ImageDescriptor?
                val name = key as String?
                imageLoader.load(target as Context?, imageDescriptor, name)
                return
            }
        }
    }

    /**
     * Builds a type 12 task: target is the activity that starts the dialog, key the message,
     * payload the URI and owner the attachment list.
     */
    constructor(activity: Activity?, message: String?, uri: Uri?, attachments: ArrayList<Uri>?) {
        this.taskType = 12
        this.target = activity
        this.key = message
        this.payload = uri
        this.owner = attachments
    }

    /**
     * Generic constructor taking owner first; the next one takes target first and ignores its
     * Boolean, which only keeps the two signatures from clashing.
     */
    constructor(owner: Any?, target: Any?, payload: Any?, key: Any?, taskType: Int) {
        this.taskType = taskType
        this.target = target
        this.payload = payload
        this.key = key
        this.owner = owner
    }

    constructor(target: Any?, payload: Any?, key: Any?, owner: Any?, taskType: Int, unused: Boolean) {
        this.taskType = taskType
        this.target = target
        this.payload = payload
        this.key = key
        this.owner = owner
    }

    /**
     * Type 4 layout: the bundling branch reads the event from payload and the app id from key, and
     * answers the callback in target.
     */
    constructor(
        client: EventDispatcher?,
        event: zzbf?,
        appId: String?,
        callback: com.google.android.gms.internal.measurement.b0_2?
    ) {
        this.taskType = 4
        this.payload = event
        this.key = appId
        this.target = callback
        this.owner = client
    }

    /**
     * Type 5 layout: origin in key, event name in target, params in payload, dispatcher in owner.
     */
    constructor(dispatcher: Dispatcher?, origin: String?, eventName: String?, params: Bundle?) {
        this.taskType = 5
        this.key = origin
        this.target = eventName
        this.payload = params
        this.owner = dispatcher
    }

    /**
     * Type 7 layout read by runNextForKey; the same key string is what gets removed from the
     * executor's queues once the queue empties.
     */
    constructor(executor: OrderedExecutorService?, key: String, runnable: Runnable, queue: Queue<*>?) {
        this.taskType = 7
        this.owner = executor
        this.key = key
        this.target = runnable
        this.payload = queue
    }

    /**
     * Type 14 layout: the URL whose host names the package, the downloader supplying the
     * PackageManager, the tile name, and the listener.
     */
    constructor(url: String?, downloader: Downloader?, name: String?, resultListener: ResultListener?) {
        this.taskType = 14
        this.key = url
        this.target = downloader
        this.payload = name
        this.owner = resultListener
    }

    /**
     * Type 8 layout; payload must be the very request registered in pendingRequests for cacheKey,
     * or run() does nothing.
     */
    constructor(downloader: Downloader?, cacheKey: String?, request: CacheLoadRequest?) {
        this.taskType = 8
        this.target = downloader
        this.key = cacheKey
        this.payload = request
        this.owner = null
    }
}
