package app.reactive;

import io.reactivex.disposables.Disposable;

/** Disposes the upstream subscription when run (on the scheduler the disposal was moved to). */
public final class DisposeTask {
    public final Disposable upstream;

    public DisposeTask(Disposable upstream) {
        this.upstream = upstream;
    }
}
