/*
 * Reads an input stream on its own threads and exposes it through the selector's data emitter
 * interface. Building an instance starts a reader thread at once. pause only sets a flag, resume
 * starts a new reader thread, and close posts a close task to the dispatcher before it closes the
 * stream. The byte buffer list and the background task are created once for each instance and
 * shared by every thread started from it.
 */
package streaming;

import app.feedback2.DispatchRunnable;
import app.selector.ByteBufferList;
import app.selector.DataEmitter;
import app.selector.SelectorHolder;

import feature.onboarding.BackgroundTask;

import callback.ResponseCallback;
import callback.StreamListener;

import java.io.InputStream;

public final class ThreadedStreamReader implements DataEmitter {
    public final SelectorHolder dispatcher;
    public final InputStream inputStream;
    public boolean paused;
    public ResponseCallback handler;
    public int position = 0;
    public final ByteBufferList buffer = new ByteBufferList();
    public StreamListener listener;
    public final BackgroundTask readerTask;
{
        readerTask = new BackgroundTask(this, 5);
    }


    public ThreadedStreamReader(SelectorHolder dispatcher, InputStream inputStream) {
        this.dispatcher = dispatcher;
        this.inputStream = inputStream;
        // The fields are assigned before the thread starts, so the reader task sees the dispatcher
        // and stream set.
        new Thread(readerTask).start();
    }

    @Override
    public SelectorHolder getDispatcher() {
        return dispatcher;
    }

    @Override
    public void setResponseCallback(ResponseCallback handler) {
        this.handler = handler;
    }

    @Override
    public void close() {
        // The close task goes to the dispatcher first. Any exception from closing the stream is
        // ignored, so close never throws.
        DispatchRunnable task = new DispatchRunnable(12, this, null);
        dispatcher.post(task);
        try {
            inputStream.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override public StreamListener getStreamListener() {
        return listener;
    }

    @Override public void setStreamListener(StreamListener streamListener) {
        listener = streamListener;
    }
    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
        // Each resume starts a new thread on the same task object and does not check whether a
        // reader thread is already running.
        new Thread(readerTask).start();
    }
}
