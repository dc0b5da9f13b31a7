package app.functional2

import app.emission.ItemEmitter

/**
 * Emits its item to a stream's emitter.
 */
interface AstrologerAudioViewHolder {
    fun emit(emitter: ItemEmitter)
}
