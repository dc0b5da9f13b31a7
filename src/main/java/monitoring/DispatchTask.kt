/*
 * Carries an int, a target and an optional payload to one of five handlers chosen by kind. Kind 0
 * is queued by ScreenRecordingMonitor.trackLog and hands the log to its logging monitor on the
 * monitor executor. Kind 1 passes an encoder's output buffer to its callback. The remaining kinds
 * reach a profile writer's private step or an astrologer list's click handler.
 */
package monitoring

import android.media.MediaCodec
import androidx.profileinstaller.DeviceProfileWriter
import app.dispatch.libraryMember
import codec.CodecHandle
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist
import com.telvavia.phone.advice.astrologerlist.Astrologerslist
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment
import app.image.Log2
import media.EncoderCallback
import media.MediaEncoder

class DispatchTask(
    private val value: Int,
    private val target: Any,
    private val kind: Int,
    private val data: Any?
) : Runnable {

    /**
     * Builds kind 0, with the log as the payload and value as the status passed on to trackLog.
     */
    constructor(monitor: ScreenRecordingMonitor, log: Log2, value: Int) : this(value, monitor, 0, log)

    constructor(encoder: MediaEncoder, codec: CodecHandle, value: Int, info: MediaCodec.BufferInfo) :
        this(value, encoder, 1, info)

    override fun run() {
        when {
            this.kind == 0 -> {
                val monitor = this.target as ScreenRecordingMonitor
                val log = this.data as Log2
                monitor.loggingMonitor.trackLog(log, this.value)
            }
            this.kind == 1 -> {
                // When the callback is null, the buffer notification does nothing.
                val callback = (this.target as MediaEncoder).callback as EncoderCallback?
                callback?.onOutputBuffer(this.value, this.data as MediaCodec.BufferInfo)
            }
            this.kind == 2 -> {
                // The writer's own result step (its private lambda handing the result to its diagnostics), reflectively.
                libraryMember(this.target as DeviceProfileWriter, DeviceProfileWriter::class.java, "lambda\$result\$0", this.value, this.data)
            }
            this.kind == 3 -> {
                Astrologerslist.onClickAstrologerAt(this.target as Astrologerslist, this.value, this.data as Mainlist)
            }
            else -> {
                // Any kind outside 0 to 3 lands here, so the target must be a
                // FreeFiveAstrologerListFragment and the data a Mainlist.
                FreeFiveAstrologerListFragment.onClickAstrologerAt(
                    this.target as FreeFiveAstrologerListFragment,
                    this.value,
                    this.data as Mainlist
                )
            }
        }
    }

}
