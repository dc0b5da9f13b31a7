/*
 * Runs one deferred action chosen by an integer code, using three untyped arguments whose meaning
 * depends on that code. run() casts the arguments by position for the chosen case. The actions
 * include broadcasting websocket messages, saving and zipping view-hierarchy captures, ending
 * launch traces, sending feature requests, updating language and location screens after an API
 * result, forwarding connection-state commands, starting proactive bug reports, and calling
 * private library steps by reflection. The caller must pass the arguments in the order its case
 * reads them. A mismatch fails only when run() executes, with a ClassCastException. Cases 19 to 28
 * hand off to private methods, and any unlisted code falls through to the final branch.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver
import com.google.firebase.messaging.EnhancedIntentService
import com.instabug.bug.CurrentReportManager
import com.instabug.library.core.ui.BaseFragmentActivity
import com.instabug.library.networkv2.NetworkManager
import com.telvavia.phone.advice.R
import com.telvavia.phone.advice.adapters.NotificationAdapter
import com.telvavia.phone.advice.adapters.NotificationViewHolder
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.apicall.createttaappuser.beandata.AppUserApiMain
import com.telvavia.phone.advice.horoscope.adapter.HoroscopeAdapter
import com.telvavia.phone.advice.horoscope.adapter.HoroscopeBindAction
import com.telvavia.phone.advice.horoscope.bean.HoroscopeResponse
import com.telvavia.phone.advice.javaclass.SelectLanguage
import com.telvavia.phone.advice.javaclass.UserLocation
import com.telvavia.phone.advice.loginsignup.LoginSignUpActivity
import com.telvavia.phone.advice.main.adapters.NewCustomDrawerAdapter
import com.telvavia.phone.advice.main.ui.activity.MainActivity
import com.telvavia.phone.advice.panchang.fragments.RahuKaalFragment
import com.telvavia.phone.advice.panchang.fragments.SubhHoraFragment
import com.sendbird.android.exception.SendbirdException
import attachments.Attachment
import app.attachment.AttachmentType
import app.attachment.processing.AttachmentProcessor
import app.bug.proactive.MediaProjectionCallback
import app.bug.proactive.ProactiveReportingAction
import app.bug.proactive.ProactiveReportingHost
import app.bug.proactive.ProactiveReportingTask
import app.bugreport.BitmapSaveCallback
import app.bugreport.BitmapSaveResultRunnable
import app.bugreport.KeyboardUtils
import app.bugreport.KeyboardVisibilityListener
import app.bugreport.ViewInspectorTask
import app.callbacks.LatchReleaseCallback
import app.capture.ViewNode
import app.capture.CaptureUtils
import app.capture.tree.HierarchyFlattener
import com.clevertap.android.sdk.CleverTapAPI as CleverTapInstance
import app.clevertap.QueueFlusher
import app.clevertap.logging.CleverTapLogger
import app.config.SdkConfig
import app.request.ConnectionState2 as ConnectionHandler
import callback.ConnectCallback
import command.Command
import app.dialogs.DialogUtils
import app.events.ConnectionEventAction
import app.threads.ExecutorHandle as MainThreadRunner
import app.featurerequest.add.AddFeatureFragment
import app.featurerequest.add.AddFeaturePresenter
import app.featurerequest.comment.AddCommentFragment
import app.featurerequest.comment.AddCommentPresenter
import app.featurerequest.details.AttachmentLoadedCallback
import app.featurerequest.details.FeatureRequestDetailsPresenter
import app.stats.DailyStatRepository as FeatureRequestService
import app.files.AttachmentsUtility
import app.holder.SdkSettings
import app.launch.AppLaunchController
import app.timing.LaunchEvent
import app.launch.metrics.LaunchStage
import app.timing.TimeStamp
import app.launch.state.AppLaunchState
import app.listeners.ClickDispatcher
import app.logging.SdkLogger
import app.logging.connection.ConnectionLogger
import network.RequestCallbacks as RequestCallback
import network.RequestCallbacks as ResponseCallback
import app.network.handlers.FeatureRequestResponseHandler
import app.preferences.AppPreferences
import app.recording.MediaProjectionRequester
import app.recording.ScreenRecorder
import app.feature.FeatureRequest
import app.request.FeatureRequestAttachment
import app.session.SessionObserver
import app.session.callbacks.SessionChangeListener
import app.sessions.Session
import app.tasks.CompletionSignal
import app.threads.ExecutorHandle
import app.ui.KeyboardVisibilityRunnable
import app.media.MediaUtils
import connect.BroadcastMessageAction
import connect.WebSocketClient
import connection.state.ConnectionStateManager
import app.chat.reconnect.ConnectionEventListener as ConnectionState
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.util.concurrent.CountDownLatch
import org.json.JSONException

/**
 * The meaning of primary, secondary and tertiary depends entirely on type. Codes 0 to 28 each have
 * a case, and any other value, including a negative one, takes the else branch. The fields are set
 * once and only read by run().
 */
class TaskRunnable(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val type: Int
) : Runnable {

    // Decompresses a gzip payload and broadcasts it as a text message; undecodable payloads are dropped
    private fun decodeCompressedMessage() {
        // The reader chain is ByteArrayInputStream, then GZIPInputStream, then UTF-8
        // InputStreamReader, then BufferedReader with an 8192-char buffer. readText() pulls the
        // whole decompressed text. `use` closes the chain whether reading succeeds or throws.
        val bytes = primary as ByteArray
        val client = secondary as WebSocketClient
        val webSocketId = tertiary as String
        val payload = try {
            BufferedReader(InputStreamReader(GZIPInputStream(ByteArrayInputStream(bytes)), Charsets.UTF_8), 8192)
                .use { it.readText() }
        } catch (e: Exception) {
            // Catching Exception covers more than IOException. A bad gzip header, a truncated
            // stream and a charset problem all produce null here.
            null
        }
        if (payload != null) {
            // The last argument is 1 here, while dispatchMessage sends uncompressed text with 0.
            // The two paths differ only in that value and in the decoding step.
            client.broadcaster.broadcast(BroadcastMessageAction(webSocketId, payload, 1))
        }
    }

    /**
     * Broadcasts a connection event with code 7 for the given websocket id. The handler argument
     * is cast as nullable, so a null third argument is passed through rather than failing.
     */
    private fun dispatchConnectionEvent() {
        val client = primary as WebSocketClient
        val webSocketId = secondary as String
        client.broadcaster.broadcast(ConnectionEventAction(7, webSocketId, tertiary as ConnectionHandler?))
    }

    /**
     * Broadcasts a plain text payload as received, with no decoding, tagged 0.
     */
    private fun dispatchMessage() {
        val client = primary as WebSocketClient
        val webSocketId = secondary as String
        val payload = tertiary as String
        client.broadcaster.broadcast(BroadcastMessageAction(webSocketId, payload, 0))
    }

    // Zips all saved view hierarchy images and attaches the archive to the current bug report
    private fun zipViewHierarchyImages() {
        // This is the second half of the capture flow. saveViewHierarchyImage writes each node's
        // PNG and records its imageUri, and this method packs those files into one archive.
        val seedViewHierarchy = primary as ViewNode
        val activity = secondary as Activity
        val onTaskCompletedCallback = tertiary as Function0<*>
        var uri: Uri? = null
        // Locks on the CaptureUtils class object, so two zip runs, or any other code locking on
        // that class, cannot interleave. The lock covers only the file writing, not the attach,
        // cleanup and callback steps below.
        synchronized(CaptureUtils::class.java) {
            val view = seedViewHierarchy.view
            // If the root view or its context is missing, no archive is made and uri stays null.
            // The capture directory is still deleted and the callback still runs.
            if (view != null && view.context != null) {
                SdkLogger.debug("IBG-BR", "zip viewHierarchy images just started")
                var stream: ZipOutputStream? = null
                try {
                    // The current time in milliseconds is part of the archive name, so repeated
                    // captures write distinct files in the attachment directory.
                    val file = File(
                        "${AttachmentsUtility.getAttachmentDirectory(view.context)}${File.separator}view_hierarchy_attachment_${System.currentTimeMillis()}.zip"
                    )
                    stream = ZipOutputStream(FileOutputStream(file))
                    // The flattened list holds every node of the tree. Each node with a saved
                    // image becomes one entry named by node id, for example id 12 gives "12.png".
                    // Nodes without an imageUri are skipped. This covers nodes whose bitmap was
                    // null or whose save threw an IOException.
                    for (node in HierarchyFlattener.flatten(seedViewHierarchy) as ArrayList<ViewNode>) {
                        val imageUri = node.imageUri
                        if (imageUri != null && imageUri.path != null) {
                            val imageFile = File(imageUri.path)
                            stream.putNextEntry(ZipEntry(node.id + ".png"))
                            CaptureUtils.zipFile(imageFile, stream)
                            stream.closeEntry()
                            // Each source PNG is deleted once it is copied into the archive. A
                            // failed delete is only not logged, and the loop continues.
                            if (imageFile.delete()) {
                                SdkLogger.debug("IBG-BR", "file zipped successfully")
                            }
                        }
                    }
                    SdkLogger.debug("IBG-BR", "zip viewHierarchy images done successfully")
                    // The uri is set only after every entry is written. An IOException partway
                    // through leaves uri null, so the archive is not attached below.
                    uri = Uri.fromFile(file)
                } catch (e: IOException) {
                    SdkLogger.error("IBG-BR", "zip viewHierarchy images got error: " + e.message, e)
                } finally {
                    // Closing in finally releases the file handle on both the success and the
                    // failure path. An error while closing is only printed.
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        if (uri != null) {
            SdkLogger.debug(
                "IBG-BR",
                "viewHierarchy images zipped successfully, zip file uri: " + uri + ", time in MS: " + System.currentTimeMillis()
            )
        }
        // The archive is attached only when a bug report is currently open and zipping succeeded.
        // The final false argument is passed to addAttachment as it is.
        if (CurrentReportManager.getInstance().bug != null && uri != null) {
            val report = CurrentReportManager.getInstance().bug
            report?.addAttachment(uri, AttachmentType.VIEW_HIERARCHY, false)
        }
        // Removes the per-activity capture directory that saveViewHierarchyImage wrote into. This
        // must come after zipping, because the PNGs are read from there.
        AttachmentsUtility.deleteDirectory(CaptureUtils.getDirectory(activity))
        // Invoked on every path through this method, whether the archive was made, skipped or
        // failed.
        onTaskCompletedCallback.invoke()
    }

    /**
     * Writes one node's bitmap to "<id>.png" in the capture directory and records the file uri on
     * the node for the zip step. It then drops the bitmap. A cancelled task does nothing at all,
     * not even the callback.
     */
    private fun saveViewHierarchyImage() {
        val task = primary as ViewInspectorTask
        val viewHierarchy = secondary as ViewNode
        val onTaskCompletedCallback = tertiary as Function0<*>
        if (!task.cancelled) {
            // A node with no bitmap is not written, but the callback below still fires.
            if (viewHierarchy.bitmap != null) {
                SdkLogger.debug("ActivityViewInspectorTask", "Started saving image on disk, viewHierarchyId: " + viewHierarchy.id)
                val view = viewHierarchy.view
                if (view != null) {
                    // Same directory that zipViewHierarchyImages later clears, and the same
                    // id-based name it uses for the archive entry.
                    val file = File(
                        CaptureUtils.getDirectory(view.context).absolutePath + File.separator + viewHierarchy.id + ".png"
                    )
                    try {
                        val bitmap = viewHierarchy.bitmap
                        if (bitmap != null) {
                            AttachmentsUtility.saveBitmapToFile(bitmap, file)
                            // imageUri is assigned only after saveBitmapToFile returns. An
                            // IOException leaves it unset, and the zip step then skips this node.
                            viewHierarchy.imageUri = Uri.fromFile(file)
                        } else {
                            SdkLogger.warn("IBG-BR", "trying to save a null value bitmap")
                        }
                    } catch (e: IOException) {
                        SdkLogger.error("IBG-BR", "save viewHierarchy image got error: " + e.message, e)
                    }
                }
                // The bitmap reference is cleared even when the view was null or saving failed, so
                // the node never holds it past this point.
                viewHierarchy.bitmap = null
                SdkLogger.debug("ActivityViewInspectorTask", "view hierarchy image saved successfully, uri: " + viewHierarchy.imageUri)
            }
            // Runs exactly once for every non-cancelled task, whether or not an image was written.
            onTaskCompletedCallback.invoke()
        }
    }

    /**
     * Handles the intent, then completes the signal with a null result in finally. Anything
     * waiting on the signal is released even if handleIntent throws; that exception still
     * propagates out of run().
     */
    private fun processIntent() {
        val service = primary as EnhancedIntentService
        val intent = secondary as Intent
        val signal = tertiary as CompletionSignal
        try {
            service.handleIntent(intent)
        } finally {
            signal.setResult(null)
        }
    }

    // Shows the "read more" toggle only when the message text runs past three lines
    private fun updateReadMoreVisibility() {
        // lineCount is read from the laid-out message text. TextView reports 0 before layout,
        // which takes the hidden branch. The count is also written into intArray[0] for the caller
        // that passed the array.
        val notificationAdapter = primary as NotificationAdapter
        val intArray = secondary as IntArray
        val viewHolder = tertiary as NotificationViewHolder
        val lineCount = (viewHolder.binding.messageText as AppCompatTextView).lineCount
        intArray[0] = lineCount
        val binder = viewHolder.binding
        // For example, 5 lines shows the toggle and wires a ClickDispatcher with code 28, the
        // adapter and this holder. Exactly 3 lines hides it. The listener is removed in the hidden
        // branch, so a hidden toggle keeps no handler from an earlier bind.
        if (lineCount > 3) {
            (binder.readMoreText as AppCompatTextView).visibility = View.VISIBLE
            (binder.readMoreText as AppCompatTextView).setOnClickListener(ClickDispatcher(28, notificationAdapter, viewHolder))
        } else {
            (binder.readMoreText as AppCompatTextView).setOnClickListener(null)
            (binder.readMoreText as AppCompatTextView).visibility = View.GONE
        }
    }

    /**
     * primary is the horoscope view holder. The adapter and the response are passed to
     * HoroscopeBindAction in that order.
     */
    private fun bindHoroscope() {
        val horoscopeAdapter = secondary as HoroscopeAdapter
        val response = tertiary as HoroscopeResponse
        HoroscopeBindAction.showSelectedState(primary as HoroscopeAdapter.HoroscopeViewHolder, horoscopeAdapter, response)
    }

    /**
     * primary is the drawer item holder, and it receives the adapter and the clicked item view.
     */
    private fun dispatchDrawerClick() {
        val adapter = secondary as NewCustomDrawerAdapter
        val itemView = tertiary as View
        (primary as NewCustomDrawerAdapter.DrawerItemsViewHolder).dispatchClick(adapter, itemView)
    }

    /**
     * primary is the hosting FragmentActivity. The argument order differs from the else branch,
     * where the fragment comes first.
     */
    private fun openRahuKaalProfile() {
        val mainlist = secondary as Mainlist
        val fragment = tertiary as RahuKaalFragment
        RahuKaalFragment.openAstrologerProfile(primary as FragmentActivity, mainlist, fragment)
    }

    /**
     * Each case below casts its arguments and does its work on the thread this runnable is run on.
     * Cases 6, 7 and 14 explicitly post part of their work to the main thread.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Only the key of the map entry is used, as a CommandHandler; the entry's value is
                // ignored. The latch is wrapped, together with the value 3, in a
                // LatchReleaseCallback that becomes the handler's callback.
                val entry = primary as Map.Entry<*, *>
                val command = secondary as Command
                val lock = tertiary as CountDownLatch
                (entry.key as CommandHandler).onEvent(command, LatchReleaseCallback(lock, 3))
            }

            1 -> {
                // A null request reaches `!!` below and throws NullPointerException. That is not
                // caught here, since only JSONException is handled.
                val request = secondary as FeatureRequest?
                val callback = tertiary as RequestCallback
                val service = primary as FeatureRequestService
                try {
                    // Building the request can throw JSONException. In that case the callback's
                    // onFailed receives it and no network call is made.
                    val networkRequest = FeatureRequestService.buildFeatureRequest(request!!)
                    // The same callback object is reused as the response handler's target.
                    // RequestCallback and ResponseCallback are the same imported type, and the
                    // request goes out under the "FEATURES_REQUEST" label.
                    val handler = FeatureRequestResponseHandler(callback as ResponseCallback, 1)
                    (service.networkManager as NetworkManager).doRequest("FEATURES_REQUEST", 1, networkRequest, handler)
                } catch (e: JSONException) {
                    callback.onFailed(e)
                }
            }

            2 -> {
                val context = secondary as Context
                val extras = tertiary as Bundle
                val receiver = primary as CTFirebaseMessagingReceiver
                try {
                    // The account id comes from the push extras under "wzrk_acct_id" and defaults
                    // to an empty string. If getGlobalInstance returns null, the flush is skipped.
                    val instance = CleverTapInstance.getGlobalInstance(context, extras.getString("wzrk_acct_id", ""))
                    if (instance != null) {
                        QueueFlusher.flush(instance, "CTRM#flushQueueSync", "PI_R", context)
                    }
                } catch (e: Exception) {
                    // Any failure, from lookup or from flushing, is printed and logged verbosely,
                    // and is not rethrown.
                    e.printStackTrace()
                    CleverTapLogger.verbose("CTRM", "Failed executing CTRM flushQueueSync thread.", e)
                } finally {
                    // "Done" is reported on every path, including failure and a missing instance.
                    // The receiver's own finishing step (private in the served receiver), called as it is.
                    CTFirebaseMessagingReceiver::class.java.getDeclaredMethod("finishReceiverAndCancelTimer", String::class.java)
                        .apply { isAccessible = true }.invoke(receiver, "flush from receiver is done!")
                }
            }

            3 -> {
                // The form is filled only if the presenter still has a view. A null name or email
                // leaves that field as it was. Case 8 does the same for the feature-request form.
                val host = (primary as AddCommentPresenter).view
                if (host != null) {
                    val name = secondary as String?
                    if (name != null) {
                        (host as AddCommentFragment).nameEditText?.setText(name)
                    }
                    val email = tertiary as String?
                    if (email != null) {
                        (host as AddCommentFragment).emailEditText?.setText(email)
                    }
                }
            }

            // Ends the app launch trace as cold, hot or warm depending on the launch state
            4 -> {
                // Trace of the rules below. With trackLaunchOnStart and coldLaunch both true, the
                // launch ends as "cold" only if coldLaunchEnabled is true. Otherwise nothing is
                // ended, but the flags are still reset.
                val controller = primary as AppLaunchController
                val activity = secondary as Activity
                val now = tertiary as TimeStamp
                val className = activity.javaClass.name
                val state = controller.launchState as AppLaunchState
                val stages = state.stages

                // The ACTIVITY_START stage gets its end time only when it exists in the map. A
                // missing stage leaves the trace untouched through the safe call.
                if (state.trackLaunchOnStart) {
                    (stages[LaunchEvent.ACTIVITY_START] as LaunchStage?)?.endTime = now.getTimeMicros()
                    if (state.coldLaunch) {
                        if (controller.coldLaunchEnabled) {
                            controller.endAppLaunch(className, "cold")
                        }
                    } else {
                        // Both non-cold outcomes require that no activity has started yet. A
                        // previously launched app ends as "hot", and one not previously launched
                        // ends as "warm".
                        val previouslyLaunched = state.appPreviouslyLaunched
                        if (previouslyLaunched && !state.hasStartedActivity) {
                            controller.endAppLaunch(className, "hot")
                        } else if (!previouslyLaunched && !state.hasStartedActivity) {
                            controller.endAppLaunch(className, "warm")
                        }
                    }
                } else if (state.appPreviouslyLaunched && !state.hasStartedActivity) {
                    (stages[LaunchEvent.ACTIVITY_START] as LaunchStage?)?.endTime = now.getTimeMicros()
                    // Without start tracking, only the hot case is ended. For example,
                    // appPreviouslyLaunched true and hasStartedActivity false end "hot"; any other
                    // combination ends nothing.
                    controller.endAppLaunch(className, "hot")
                }

                // The flags are reset on every run. After one run, hasStartedActivity is true and
                // coldLaunch is false, so a second run ends no launch until something else clears
                // these flags.
                state.launchInProgress = false
                state.coldLaunch = false
                state.appPreviouslyLaunched = true
                state.hasStartedActivity = true
            }

            5 -> {
                val presenter = primary as FeatureRequestDetailsPresenter
                // The processed attachment is delivered to the presenter through
                // AttachmentLoadedCallback with selector 0. Both the attachment and the request
                // attachment may be null.
                val callback = AttachmentLoadedCallback(presenter, tertiary as FeatureRequestAttachment?, 0)
                AttachmentProcessor.process(secondary as Attachment?, callback)
            }

            // Saves the bitmap as a JPEG and reports the result on the main thread
            6 -> {
                val bitmap = secondary as Bitmap
                val callback = tertiary as BitmapSaveCallback
                val cacheDir = AttachmentsUtility.getAttachmentDirectory(primary as Context)
                // The file name holds the current time in milliseconds, so each save is a new file
                // in the attachment directory.
                val file = File(cacheDir, "bug_" + System.currentTimeMillis() + "_.jpg")
                try {
                    val stream: OutputStream = BufferedOutputStream(FileOutputStream(file))
                    // `use` closes the stream once compressBitmap returns, so the file is flushed
                    // before its uri is handed out.
                    val success = stream.use { MediaUtils.compressBitmap(bitmap, Bitmap.CompressFormat.JPEG, it) }
                    val uri = Uri.fromFile(file)
                    // The uri is posted together with the success flag even when compression
                    // reports false. The callback decides how to treat a failed write, and it runs
                    // on the main thread.
                    Handler(Looper.getMainLooper()).post(BitmapSaveResultRunnable(success, uri, callback))
                } catch (e: IOException) {
                    // An IOException, such as the file failing to open, is reported directly on
                    // the current thread, not posted to the main thread as the success path is.
                    callback.onError(e)
                }
            }

            // Treats the keyboard as visible when the hidden part of the window exceeds 100
            7 -> {
                // A null activity or a missing content view skips the measurement, so false is
                // reported.
                val activity = secondary as Activity?
                var keyboardVisible = false
                if (activity != null) {
                    val rootView = KeyboardUtils.getContentView(activity)
                    if (rootView != null) {
                        val r = Rect()
                        rootView.getWindowVisibleDisplayFrame(r)
                        // The hidden height is the decor root height minus the visible frame
                        // height, in pixels. For example, 2400 − 1500 leaves 900, which marks the
                        // keyboard visible if it exceeds MiscHelpers.e(activity, 100.0f).
                        if (activity.window.decorView.rootView.height - r.height() > com.telvavia.phone.advice.utils.MiscHelpers.e(activity, 100.0f)) {
                            keyboardVisible = true
                        }
                    }
                }
                // A result is posted to the main thread on every path, and the listener passed may
                // itself be null.
                Handler(Looper.getMainLooper()).post(KeyboardVisibilityRunnable(tertiary as KeyboardVisibilityListener?, keyboardVisible, 1))
            }

            8 -> {
                val host = (primary as AddFeaturePresenter).view
                if (host != null) {
                    val name = secondary as String?
                    if (name != null) {
                        (host as AddFeatureFragment).nameEditText?.setText(name)
                    }
                    val email = tertiary as String?
                    if (email != null) {
                        (host as AddFeatureFragment).emailEditText?.setText(email)
                    }
                }
            }

            9 -> {
                // Hands the runnable to ExecutorHandle.runAsync under the given identifier. This
                // case does not run it directly.
                val identifier = secondary as String
                val runnable = tertiary as Runnable
                ExecutorHandle.runAsync(identifier, runnable)
            }

            10 -> {
                // Handles the language-selection API result. A result with data completes setup
                // and moves on. A result with only a message shows that message. An empty result
                // shows a generic error. A null result falls back to the third argument.
                val locationAct = primary as SelectLanguage
                val resultLang = secondary as AppUserApiMain?

                if (resultLang != null) {
                    try {
                        // Success path, in order: log analytics events, mark primary languages as
                        // chosen, store both languages, show the tick, store the access token,
                        // then replace the task with the main screens.
                        if (resultLang.data != null) {
                            val bundle9 = Bundle()
                            // The analytics value joins the two language names with a comma, for
                            // example "Hindi,English".
                            bundle9.putString("SelectedLanguage", locationAct.primaryLanguageName + "," + locationAct.secondaryLanguageName)
                            locationAct.mFirebaseAnalytics.setUserProperty("User_Select_Language", locationAct.primaryLanguageName)
                            locationAct.mFirebaseAnalytics.a(bundle9, "User_Selected_Language")

                            val bundle1 = Bundle()
                            bundle1.putString("LanguageLocation", AppPreferences.getCity(locationAct) + "," + AppPreferences.getState(locationAct) + ", " + AppPreferences.getCountry(locationAct) + "," + locationAct.primaryLanguageName + "," + locationAct.secondaryLanguageName)
                            locationAct.mFirebaseAnalytics.a(bundle1, "User_Language_Location")

                            val bundle = Bundle()
                            locationAct.mFirebaseAnalytics.a(bundle, "Language_Selected_Success")

                            // The preferences file and the key share the same name. The flag is
                            // written with apply(), so it is stored asynchronously.
                            val prefEdit1 = locationAct.getSharedPreferences("com.telvavia.phone.advice_isPrimeLanguagesSelected", Context.MODE_PRIVATE).edit()
                            prefEdit1.putBoolean("com.telvavia.phone.advice_isPrimeLanguagesSelected", true)
                            prefEdit1.apply()

                            // The secondary language is saved before the primary one, each as a
                            // code and name pair read from the activity.
                            AppPreferences.saveSecondaryLanguage(locationAct, locationAct.secondaryLanguageCode, locationAct.secondaryLanguageName)
                            AppPreferences.savePrimaryLanguage(locationAct, locationAct.primaryLanguageCode, locationAct.primaryLanguageName)

                            (locationAct.binding.nextTickImage as ImageView).visibility = View.VISIBLE
                            (locationAct.binding.nextTickImage as ImageView).setImageDrawable(ContextCompat.getDrawable(locationAct, R.mipmap.ic_language_next_tick))
                            (locationAct.binding.progressBar as ProgressBar).visibility = View.GONE

                            // The token is stored before the new activity stack is started.
                            AppPreferences.saveAccessToken(locationAct, resultLang.data.accessToken)

                            val i = Intent(locationAct, MainActivity::class.java)
                            // The stack holds MainActivity's declared parents, then MainActivity
                            // with CLEAR_TASK and NEW_TASK, then LoginSignUpActivity on top.
                            // startActivities launches them together, so LoginSignUpActivity is
                            // shown with MainActivity beneath it.
                            val taskStackBuilder = TaskStackBuilder.create(locationAct)
                            taskStackBuilder.addParentStack(MainActivity::class.java)
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            taskStackBuilder.addNextIntent(i)
                            taskStackBuilder.addNextIntent(Intent(locationAct, LoginSignUpActivity::class.java))
                            taskStackBuilder.startActivities()
                            // The selection screen is closed after the new stack starts.
                            locationAct.finish()

                        } else if (resultLang.message != null) {
                            (locationAct.binding.progressBar as ProgressBar).visibility = View.GONE

                            val bundle = Bundle()
                            locationAct.mFirebaseAnalytics.a(bundle, "Language_Selected_Fail")

                            (locationAct.binding.languageContainer as RelativeLayout).startAnimation(locationAct.shakeAnimation)
                            (locationAct.binding.languageContainer as RelativeLayout).visibility = View.GONE
                            (locationAct.binding.errorCard as CardView).visibility = View.VISIBLE
                            // The server message is rendered as HTML in the error card. Unlike the
                            // empty-result branch, no toast is shown here.
                            locationAct.binding.errorText.text = Html.fromHtml(resultLang.message)
                        } else {
                            val bundle = Bundle()
                            locationAct.mFirebaseAnalytics.a(bundle, "Language_Selected_Fail")

                            (locationAct.binding.languageContainer as RelativeLayout).startAnimation(locationAct.shakeAnimation)
                            (locationAct.binding.languageContainer as RelativeLayout).visibility = View.GONE
                            (locationAct.binding.errorCard as CardView).visibility = View.VISIBLE
                            locationAct.binding.errorText.visibility = View.VISIBLE
                            // With neither data nor message, the localized "went wrong" text is
                            // shown both in the card and as a short toast.
                            locationAct.binding.errorText.text = Html.fromHtml(locationAct.resources.getString(R.string.alert_went_wrong))
                            Toast.makeText(locationAct, locationAct.resources.getString(R.string.alert_went_wrong), Toast.LENGTH_SHORT).show()
                        }
                    } catch (exception: Exception) {}
                } else {
                    // A null result means the call itself did not return a body, and the third
                    // argument carries the reason. A null reason leaves the screen unchanged.
                    val finalMsg = tertiary as String?
                    if (finalMsg != null) {
                        try {
                            val bundle = Bundle()
                            locationAct.mFirebaseAnalytics.a(bundle, "Language_Selected_Fail")
                            // "fail" is matched case-insensitively. It shows the generic localized
                            // error, and any other text is shown as given, both in the card and in
                            // the toast.
                            if (finalMsg.equals("fail", ignoreCase = true)) {
                                (locationAct.binding.languageContainer as RelativeLayout).startAnimation(locationAct.shakeAnimation)
                                (locationAct.binding.languageContainer as RelativeLayout).visibility = View.GONE
                                (locationAct.binding.errorCard as CardView).visibility = View.VISIBLE
                                locationAct.binding.errorText.visibility = View.VISIBLE
                                locationAct.binding.errorText.text = Html.fromHtml(locationAct.resources.getString(R.string.alert_went_wrong))
                                Toast.makeText(locationAct, locationAct.resources.getString(R.string.alert_went_wrong), Toast.LENGTH_SHORT).show()
                            } else {
                                locationAct.mFirebaseAnalytics.a(Bundle(), "Language_Selected_Fail")
                                (locationAct.binding.languageContainer as RelativeLayout).startAnimation(locationAct.shakeAnimation)
                                (locationAct.binding.languageContainer as RelativeLayout).visibility = View.GONE
                                (locationAct.binding.errorCard as CardView).visibility = View.VISIBLE
                                locationAct.binding.errorText.visibility = View.VISIBLE
                                locationAct.binding.errorText.text = Html.fromHtml(finalMsg)
                                Toast.makeText(locationAct, finalMsg, Toast.LENGTH_SHORT).show()
                            }
                        } catch (exception: Exception) {}
                    }
                }
            }

            11 -> {
                // Same result handling as case 10, for the location screen. Here the main progress
                // bar is hidden first on every path, including a null result with a null message.
                val userLocation = primary as UserLocation
                (userLocation.binding.progressBar as ProgressBar).visibility = View.GONE
                val appUserApiMain = secondary as AppUserApiMain?

                if (appUserApiMain != null) {
                    if (appUserApiMain.data != null) {
                        (userLocation.binding.nextTickImage as ImageView).visibility = View.VISIBLE
                        (userLocation.binding.nextTickImage as ImageView).setImageDrawable(ContextCompat.getDrawable(userLocation, R.mipmap.ic_location_next_tick))
                        (userLocation.binding.buttonProgressBar as ProgressBar).visibility = View.GONE
                        // On success the access token is saved and the same task stack as in case
                        // 10 is started: MainActivity cleared and new, with LoginSignUpActivity on
                        // top. The location screen then finishes.
                        AppPreferences.saveAccessToken(userLocation, appUserApiMain.data.accessToken)
                        val i = Intent(userLocation, MainActivity::class.java)
                        val taskStackBuilder = TaskStackBuilder.create(userLocation)
                        taskStackBuilder.addParentStack(MainActivity::class.java)
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        taskStackBuilder.addNextIntent(i)
                        taskStackBuilder.addNextIntent(Intent(userLocation, LoginSignUpActivity::class.java))
                        taskStackBuilder.startActivities()
                        userLocation.finish()
                    } else if (appUserApiMain.message != null) {
                        (userLocation.binding.buttonProgressBar as ProgressBar).visibility = View.GONE
                        // A message containing "Try_Another_Country_Input" shows the localized
                        // retry text instead of the server's wording. Any other message is
                        // rendered as HTML.
                        if (appUserApiMain.message.contains("Try_Another_Country_Input")) {
                            (userLocation.binding.locationContainer as RelativeLayout).startAnimation(userLocation.shakeAnimation)
                            (userLocation.binding.progressBar as ProgressBar).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).visibility = View.VISIBLE
                            (userLocation.binding.nextArrowImage as ImageView).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).text = Html.fromHtml(userLocation.resources.getString(R.string.alert_location_try_again))
                        } else {
                            (userLocation.binding.locationContainer as RelativeLayout).startAnimation(userLocation.shakeAnimation)
                            (userLocation.binding.progressBar as ProgressBar).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).visibility = View.VISIBLE
                            (userLocation.binding.nextArrowImage as ImageView).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).text = Html.fromHtml(appUserApiMain.message)
                        }
                    } else {
                        (userLocation.binding.locationContainer as RelativeLayout).visibility = View.VISIBLE
                        (userLocation.binding.locationContainer as RelativeLayout).startAnimation(userLocation.shakeAnimation)
                        (userLocation.binding.titleText as TextView).visibility = View.GONE
                        (userLocation.binding.progressBar as ProgressBar).visibility = View.GONE
                        (userLocation.binding.errorText as TextView).visibility = View.VISIBLE
                        (userLocation.binding.nextArrowImage as ImageView).visibility = View.GONE
                        (userLocation.binding.errorText as TextView).text = Html.fromHtml(userLocation.resources.getString(R.string.alert_went_wrong))
                        // With neither data nor message, the container is made visible again
                        // before shaking, the title is hidden, and the generic error appears in
                        // the text and as a toast.
                        Toast.makeText(userLocation, userLocation.resources.getString(R.string.alert_went_wrong), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A null result uses the third argument as the reason. "fail", in any letter
                    // case, gives the generic error, and other text is shown as is.
                    val msg = tertiary as String?
                    if (msg != null) {
                        if (msg.equals("fail", ignoreCase = true)) {
                            (userLocation.binding.locationContainer as RelativeLayout).visibility = View.VISIBLE
                            (userLocation.binding.locationContainer as RelativeLayout).startAnimation(userLocation.shakeAnimation)
                            (userLocation.binding.titleText as TextView).visibility = View.GONE
                            (userLocation.binding.progressBar as ProgressBar).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).visibility = View.VISIBLE
                            (userLocation.binding.nextArrowImage as ImageView).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).text = Html.fromHtml(userLocation.resources.getString(R.string.alert_went_wrong))
                            Toast.makeText(userLocation, userLocation.resources.getString(R.string.alert_went_wrong), Toast.LENGTH_SHORT).show()
                        } else {
                            (userLocation.binding.locationContainer as RelativeLayout).visibility = View.VISIBLE
                            (userLocation.binding.locationContainer as RelativeLayout).startAnimation(userLocation.shakeAnimation)
                            (userLocation.binding.titleText as TextView).visibility = View.GONE
                            (userLocation.binding.progressBar as ProgressBar).visibility = View.GONE
                            (userLocation.binding.errorText as TextView).visibility = View.VISIBLE
                            (userLocation.binding.errorText as TextView).text = Html.fromHtml(msg)
                            (userLocation.binding.nextArrowImage as ImageView).visibility = View.GONE
                            Toast.makeText(userLocation, msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            // The connect request is forwarded to whatever state object the manager holds at this
            // moment. The outcome therefore depends on that state, and the callback may be null.
            12 -> {
                val stateManager = primary as ConnectionStateManager
                val connectId = secondary as String
                // The state is read once, so the log line and the command see the same state
                // object.
                val currentState = stateManager.state.get() as ConnectionState
                ConnectionLogger.debug("[$connectId] CSM.connect() called. currentState=$currentState")
                currentState.onCommandReceived(stateManager, tertiary as ConnectCallback?)
            }

            // A failure is reported to the current state together with the nullable handler and
            // the exception, following the same forwarding pattern as case 12.
            13 -> {
                val stateManager = primary as ConnectionStateManager
                val sendbirdException = tertiary as SendbirdException
                (stateManager.state.get() as ConnectionState).onConnectionFailed(stateManager, secondary as ConnectionHandler?, sendbirdException)
            }

            // Starts proactive bug reporting, with screen recording only when it is allowed
            14 -> {
                // The dialog is dismissed and the recorder reset before any report work, so both
                // happen even if the host is gone.
                val task = primary as ProactiveReportingTask
                val runMode = secondary as String?
                val totalRuntime = tertiary as Long?
                DialogUtils.dismiss(task.dialog)
                ScreenRecorder.reset()
                // A null runtime is recorded as 0 ms.
                val timeMs = totalRuntime ?: 0L

                // The host is held weakly. If it has been collected, or E() returns null, no
                // report is started, but the recording decision below is still made.
                val host = (task.hostReference as WeakReference<*>).get() as ProactiveReportingHost?
                if (host != null) {
                    val activity = (host as BaseFragmentActivity).E()
                    if (activity != null) {
                        CurrentReportManager.getInstance().startIfNone(activity)
                        // The current bug is fetched again before each step. "Frustrating
                        // experience" is always tagged, runMode is tagged only when non-null, and
                        // then the runtime is stored.
                        var reportManager = CurrentReportManager.getInstance().bug
                        reportManager?.addTag("Frustrating experience")
                        if (runMode != null) {
                            reportManager = CurrentReportManager.getInstance().bug
                            reportManager?.addTag(runMode)
                        }
                        reportManager = CurrentReportManager.getInstance().bug
                        reportManager?.frustratingExperienceTime = timeMs
                    }
                }

                val shouldRecordScreen: Boolean
                // With the permission check on, recording needs a resolved context and recording
                // enabled in settings. On API 34 and above, the app's manifest must also request
                // FOREGROUND_SERVICE_MEDIA_PROJECTION.
                if (SdkConfig.getInstance().checkMediaProjectionPermission) {
                    val contextRef = (task.hostReference as WeakReference<*>).get() as ProactiveReportingHost?
                    val resolved: Context? = if (contextRef != null) (contextRef as BaseFragmentActivity).E() else null

                    var hasSpecialAccess = false
                    if (resolved != null && SdkSettings.getInstance().screenRecordingEnabled) {
                        if (Build.VERSION.SDK_INT >= 34) {
                            var hasMediaProjectionPermission = false
                            val pm = resolved.packageManager
                            // requestedPermissions lists what the app's manifest declares, not
                            // what the user has granted. A null list counts as not declared.
                            val packageInfo = pm?.getPackageInfo(resolved.packageName, PackageManager.GET_PERMISSIONS)
                            val permissions = packageInfo?.requestedPermissions

                            if (permissions != null) {
                                for (perm in permissions) {
                                    if (perm == "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION") {
                                        hasMediaProjectionPermission = true
                                        break
                                    }
                                }
                            }
                            hasSpecialAccess = hasMediaProjectionPermission
                        } else {
                            // Below API 34 no declaration is checked, so enabled recording with a
                            // live context is enough.
                            hasSpecialAccess = true
                        }
                    }
                    shouldRecordScreen = hasSpecialAccess
                } else {
                    // With the check off, only the settings flag decides. For example, enabled
                    // means recording even on API 34 without the declaration.
                    shouldRecordScreen = SdkSettings.getInstance().screenRecordingEnabled
                }

                // Recording starts with a projection request. Without recording,
                // ProactiveReportingAction with selector 2 runs on the main thread instead.
                if (shouldRecordScreen) {
                    MediaProjectionRequester.request(MediaProjectionCallback(task))
                } else {
                    MainThreadRunner.runOnMainThread(ProactiveReportingAction(task, 2))
                }
            }

            15 -> {
                // primary is the QueryInterceptorDatabase instance. It is passed as the first
                // argument of the static lambda, which is why the lookup lists the database class
                // as its first parameter type.
                val sql = secondary as String
                val bindArgs = tertiary as Array<Any?>
                // The served room's own query-callback step (private in its internal QueryInterceptorDatabase), called as it is.
                val database = Class.forName("androidx.room.QueryInterceptorDatabase")
                // The method is looked up by its exact name and parameter types, and
                // getDeclaredMethod throws NoSuchMethodException if none matches. invoke(null,
                // ...) reflects that the method is static.
                database.getDeclaredMethod("query\$lambda\$7", database, String::class.java, Array<Any>::class.java)
                    .apply { isAccessible = true }.invoke(null, primary, sql, bindArgs)
            }

            16 -> {
                // Same pattern as case 15. The bind arguments arrive as a List here rather than an
                // array, and the parameter types name List accordingly.
                val database = Class.forName("androidx.room.QueryInterceptorDatabase")
                val bindArgs = tertiary as List<Any?>
                // The served room's own execSQL-callback step, called as it is.
                database.getDeclaredMethod("execSQL\$lambda\$12", database, String::class.java, List::class.java)
                    .apply { isAccessible = true }.invoke(null, primary, secondary as String, bindArgs)
            }

            17 -> {
                // The result future is linked to the future returned by updateWork, so whoever
                // holds primary sees that update's outcome.
                val workManager = secondary as WorkManagerImpl
                val workRequest = tertiary as WorkRequest
                // WorkerUpdater's update step is private in the library; WorkManager.updateWork does it.
                @Suppress("UNCHECKED_CAST")
                (primary as SettableFuture<Any?>).setFuture(workManager.updateWork(workRequest))
            }

            18 -> {
                val observer = primary as SessionObserver
                val runningSession = secondary as Session
                // The provider is asked for a listener each time, and a null listener means
                // nothing is notified.
                val listener = observer.listenerProvider.invoke() as SessionChangeListener?
                listener?.invoke(Pair(runningSession, tertiary as Session?))
            }

            // Codes 19 to 28 delegate to the private helpers above. Each helper reads primary,
            // secondary and tertiary in its own order.
            19 -> decodeCompressedMessage()
            20 -> dispatchConnectionEvent()
            21 -> dispatchMessage()
            22 -> zipViewHierarchyImages()
            23 -> saveViewHierarchyImage()
            24 -> processIntent()
            25 -> updateReadMoreVisibility()
            26 -> bindHoroscope()
            27 -> dispatchDrawerClick()
            28 -> openRahuKaalProfile()

            else -> {
                // Reached by any code not listed above. The fragment comes first in this call,
                // unlike case 28.
                val fragmentActivity = secondary as FragmentActivity
                val mainlist = tertiary as Mainlist
                SubhHoraFragment.openAstrologerProfile(primary as SubhHoraFragment, fragmentActivity, mainlist)
            }
        }
    }
}
