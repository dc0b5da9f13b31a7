package util;

import app.selector.ByteBufferList;

import streaming.ThreadedStreamReader;

/** Hands a stream reader's buffered bytes on to the data callback set on it. */
public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /**
     * While the reader is not paused and bytes remain, its callback is given them; a callback that
     * takes none of them ends the hand-over, the rest staying in the list.
     */
    public static void emitData(ThreadedStreamReader reader, ByteBufferList list) {
        while (!reader.isPaused() && reader.handler != null && list.getRemaining() > 0) {
            int before = list.getRemaining();
            reader.handler.onDataAvailable(reader, list);
            if (list.getRemaining() == before) {
                return;
            }
        }
    }
}
