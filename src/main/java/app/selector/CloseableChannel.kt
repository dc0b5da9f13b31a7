/*
 * Wraps one of two resources behind Closeable, with the constructor used fixing type: a selector
 * (type 0) or a source, sink and canceller (type 1). close acts only on the resource of that mode.
 */
package app.selector

import app.io.ChannelCanceller
import app.io.RewindableFile
import app.io.StreamableChannel
import java.io.Closeable
import java.io.IOException
import java.nio.channels.spi.AbstractSelector
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean

internal class CloseableChannel : Closeable {

  private lateinit var canceller: ChannelCanceller
  private var streamableChannel: StreamableChannel? = null
  private var rewindableFile: RewindableFile<*, *>? = null
  private var flag: AtomicBoolean? = null
  private var semaphore: Semaphore? = null
  private var aSelector: AbstractSelector? = null
  private val type: Int

  constructor(
      source: StreamableChannel,
      sink: RewindableFile<*, *>,
      canceller: ChannelCanceller
  ) {
    type = 1
    this.canceller = canceller
    streamableChannel = source
    rewindableFile = sink
  }

  constructor(selector: AbstractSelector) {
    type = 0
    flag = AtomicBoolean(false)
    semaphore = Semaphore(0)
    aSelector = selector
  }

  @Throws(IOException::class)
  override fun close() {
    when (type) {
      0 -> {
        aSelector!!.close()
      }
      else -> {
        // In type 1, close does not close the source or sink directly; it calls
        // canceller.complete(true, true, null).
        canceller.complete(true, true, null)
      }
    }
  }


}
