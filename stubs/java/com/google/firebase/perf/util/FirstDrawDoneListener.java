/*
 * Stand-in for Firebase Performance's FirstDrawDoneListener (firebase-perf is not served by a
 * registry): told of a view's first draw, it runs its callback on the main thread once and then
 * takes itself off the view (through a global-layout pass, as draw listeners can't be removed
 * inside onDraw: app.chats.notification.GlobalLayoutDispatcher kind 1).
 */
package com.google.firebase.perf.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.chats.notification.GlobalLayoutDispatcher;

import java.util.concurrent.atomic.AtomicReference;

public final class FirstDrawDoneListener implements ViewTreeObserver.OnDrawListener {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final AtomicReference<View> viewReference;
    private final Runnable callback;

    private FirstDrawDoneListener(View view, Runnable callback) {
        this.viewReference = new AtomicReference<>(view);
        this.callback = callback;
    }

    public static void registerForNextDraw(View view, Runnable drawDoneCallback) {
        view.getViewTreeObserver().addOnDrawListener(new FirstDrawDoneListener(view, drawDoneCallback));
    }

    @Override
    public void onDraw() {
        View view = viewReference.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutDispatcher(1, this, view));
        mainThreadHandler.postAtFrontOfQueue(callback);
    }
}
