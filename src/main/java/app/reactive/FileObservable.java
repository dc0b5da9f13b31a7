package app.reactive;

import app.database.FileSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import java.io.File;

/** Emits the files of a source, read when it is subscribed to, then completes. */
public final class FileObservable extends Observable<File> {
    private final FileSource source;

    public FileObservable(FileSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super File> observer) {
        new ObservableFromIterable<>(source.files()).subscribe(observer);
    }
}
