package app.tasks

import android.graphics.Bitmap
import android.view.View
import app.reporting.ReproStepsPreviewFragment
import io.reactivex.functions.Consumer

/**
 * Takes a loaded value for the target picked by kind. Kind 27: the repro step preview shows the
 * step's screenshot in place of its progress bar.
 */
class ChannelUpsertTask(private val target: Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            27 -> {
                val fragment = target as ReproStepsPreviewFragment
                fragment.progressBar?.visibility = View.GONE
                fragment.stepPreview?.let {
                    it.setImageBitmap(value as Bitmap?)
                    it.visibility = View.VISIBLE
                }
            }
        }
    }
}
