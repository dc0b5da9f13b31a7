/*
 * Shows one repro step's screenshot. onAttach keeps a qualifying host activity as callback,
 * onCreate makes the presenter and reads title, uri and screen name from the arguments, and
 * initViews loads the image through the presenter off the main thread. The host title saved in
 * onCreate is passed back to the host in onDestroy, which also disposes a pending load.
 */
package app.reporting

import io.reactivex.internal.operators.observable.ObservableFromCallable as d_2
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle as s_2
import io.reactivex.schedulers.Schedulers as f
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.callbacks.ViewCallback
import app.host.HostActivity as ChatNotifyClickRunnable
import app.sessionsync.DeferredWorkTask
import app.tasks.ChannelUpsertTask
import app.ui.BaseFragment
import com.instabug.bug.R
import com.instabug.bug.view.reporting.ReportingContainerActivity
import com.instabug.library.core.ui.BaseToolbarActivity
import java.lang.ref.WeakReference
import io.reactivex.android.schedulers.AndroidSchedulers as b_2
import io.reactivex.internal.functions.Functions as a

/**
 * Shows the screenshot of a single repro step.
 */
open class ReproStepsPreviewFragment : BaseFragment(), View.OnClickListener, ManualLocationRunnable {
    @JvmField var previewArgs: ReproStepPreviewArgs? = null
    @JvmField var stepPreview: ImageView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var title: String? = null
    @JvmField var callback: ChatNotifyClickRunnable? = null

    override fun getLayoutId(): Int = R.layout.ibg_bug_fragment_repro_step_preview

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        if (activity is ReportingContainerActivity) {
            val toolbarActivity: BaseToolbarActivity = activity as ReportingContainerActivity
            val toolbar: Toolbar? = toolbarActivity.c
            toolbar?.setNavigationContentDescription(R.string.feature_request_go_back)
        }
        // The root listener does nothing, but registering it makes the root clickable, so touches
        // stop at this fragment.
        view.setOnClickListener(this)
        stepPreview = findViewById(R.id.step_preview) as ImageView?
        progressBar = findViewById(R.id.step_preview_prgressbar) as ProgressBar?
        val presenter = presenter as AppUpdateSuccessListener?
        stepPreview?.let { preview ->
            preview.visibility = View.INVISIBLE
            // The screen name with every "Image" removed becomes the description, e.g. "Home
            // Image" gives "Home ".
            previewArgs?.let { args ->
                preview.contentDescription = (args.third as String).replace("Image", "")
            }
        }
        // Loading needs parsed arguments and a presenter whose weak view reference still holds a
        // fragment; if any is missing, nothing loads.
        previewArgs?.let { args ->
            if (presenter == null) return@let
            val viewRef = presenter.viewRef as WeakReference<*>?
                ?: return@let
            val fragment = viewRef.get() as ManualLocationRunnable?
                ?: return@let
            (fragment as ReproStepsPreviewFragment).progressBar!!.visibility = View.VISIBLE
            // Load the screenshot on the io scheduler and deliver it on the main thread.
            presenter.disposable = s_2(
                d_2(DeferredWorkTask(args.second as String?, 14)).subscribeOn(f.io()).observeOn(b_2.mainThread()),
                a.emptyConsumer(),
                ViewCallback(fragment, 21),
            ).subscribe(ChannelUpsertTask(fragment, 27), a.ON_ERROR_MISSING)
        }
        this.presenter = presenter
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other activity leaves callback null, which makes onCreate and onDestroy skip every
        // host call.
        if (activity is ChatNotifyClickRunnable) {
            try {
                callback = activity as ChatNotifyClickRunnable
            } catch (e: Exception) {
                throw RuntimeException("Must implement BugReportingActivityCallBack")
            }
        }
    }

    override fun onClick(v: View?) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        presenter = AppUpdateSuccessListener(this)
        // Missing keys default to empty strings; the named arguments put the uri in the second
        // slot and the screen name in the third.
        arguments?.let { args ->
            previewArgs = ReproStepPreviewArgs(
                title = args.getString("title", ""),
                screenName = args.getString("screen_name", ""),
                screenShotUri = args.getString("uri", ""),
            )
        }
        // onAttach runs before onCreate, so callback is already set here when the host qualifies.
        if (callback != null) {
            val cb = callback as ReportingContainerActivity
            // The host's current title is kept so onDestroy can pass it back.
            title = cb.getTitle().toString()
            previewArgs?.let { cb.L(it.first as String?) }
            cb.I()
        }
    }

    override fun onDestroy() {
        val presenter = presenter as AppUpdateSuccessListener?
        if (callback != null) {
            // Disposal and the title hand-back both happen only when a host callback was attached.
            if (presenter != null && presenter.disposable?.isDisposed == false) {
                presenter.disposable?.dispose()
            }
            title?.let { (callback as ReportingContainerActivity).L(it) }
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home goes back through the activity, yet the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        stepPreview?.requestFocus()
    }

}
