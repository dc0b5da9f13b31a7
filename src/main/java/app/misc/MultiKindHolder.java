package app.misc;

import android.net.Uri;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import app.lambda.SessionContext;
import app.message.send.SyncItem;
import chat.channel.BaseChannel;

import app.core.InstabugFacade;
import app.functional.Predicate;
import app.recording.RecordingListener;
import app.session6.SessionStore;

import kotlin.Unit;

/**
 * A holder of up to four values (b, c, d, e) told apart by kind (a), in several roles:
 * kinds 8 to 11 are view bindings of four views, the root first; kind 25 is the gate of a public
 * API (b its name, c the configuration provider, d the cache config, e the logger), which lets a
 * call through only while the SDK is built and enabled; other kinds keep the values their callers
 * hand them (a bitmap capture request, an upload helper, ...); for the auto-link options d is
 * the link filters, and for a screen recording b is the listener told of its file.
 */
public class MultiKindHolder implements ViewBinding, Predicate {
    public final int a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public boolean f;

    public MultiKindHolder(Object b, Object c, Object d, Object e, int kind) {
        this.a = kind;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public MultiKindHolder(Object b, Object c, Object d, Object e, int kind, boolean flag) {
        this(b, c, d, e, kind);
        this.f = flag;
    }

    public MultiKindHolder(Object b, Object c) {
        this(b, c, null, null, -1);
    }

    public MultiKindHolder(Object b) {
        this(b, null, null, null, -1);
    }

    public MultiKindHolder(int kind) {
        this(null, null, null, null, kind);
    }

    /** The root view (b) of a view binding. */
    @Override
    public View getRoot() {
        return (View) b;
    }

    /** The gate's entry point: the argument must be Unit. */
    public boolean a(Object argument) {
        return m((Unit) argument);
    }

    /** The gate tested as a predicate: the same as a. */
    @Override
    public boolean test(Object input) {
        return a(input);
    }

    /**
     * Whether the API named b may run: only while the SDK is built and enabled; otherwise a line
     * says why it was not called.
     */
    public boolean m(Unit item) {
        if (InstabugFacade.isBuilt() && InstabugFacade.isFeatureEnabled()) {
            return true;
        }
        SessionStore.logWarning("IBG-APM", b + " wasn't called as the SDK seems to be disabled.");
        return false;
    }

    // The file-message send queue (b the session context): each channel's items wait in order, and
    // the first ones are sent as soon as their command is set (an upload still running holds the rest).
    private final Map<String, LinkedList<SyncItem>> queues = new HashMap<>();

    /** Queues an item of the channel. */
    public synchronized void s(BaseChannel channel, SyncItem item) {
        queues.computeIfAbsent(channel.getUrl(), url -> new LinkedList<>()).add(item);
    }

    /** Takes an item (a failed one) out of the channel's queue. */
    public synchronized void G(BaseChannel channel, SyncItem item) {
        LinkedList<SyncItem> queue = queues.get(channel.getUrl());
        if (queue != null) {
            queue.remove(item);
        }
    }

    /** Sends the channel's first items whose command is set, stopping at one still waiting. */
    public synchronized void H(BaseChannel channel) {
        LinkedList<SyncItem> queue = queues.get(channel.getUrl());
        while (queue != null && !queue.isEmpty() && queue.peek().getMessage() != null) {
            SyncItem item = queue.poll();
            ((SessionContext) b).requestQueue().send(true, item.getMessage(),
                    response -> item.getCallback().invoke(response, false));
        }
    }

    // The measurement script's scope (kind -1; c the parent): d the bound values by name, e the names declared in this scope.
    /** A child scope: a copy of this one's bound values, with its own (copied) declared names. */
    @SuppressWarnings("unchecked")
    public MultiKindHolder M() {
        HashMap<Object, Object> values = d == null ? new HashMap<>() : new HashMap<>((Map<Object, Object>) d);
        HashMap<Object, Object> declared = e == null ? new HashMap<>() : new HashMap<>((Map<Object, Object>) e);
        return new MultiKindHolder(b, this, values, declared, a);
    }

    /** Binds name to value in this scope. */
    @SuppressWarnings("unchecked")
    public void N(Object name, Object value) {
        if (d == null) {
            d = new HashMap<Object, Object>();
        }
        ((Map<Object, Object>) d).put(name, value);
    }

    // The screen recording's result (b the listener told when it ends): c(uri) keeps the recording
    // file (null when it was cancelled), q() hands it on.
    private Uri recording;

    /** Keeps the recording file. */
    public void c(Uri uri) {
        recording = uri;
    }

    /** Tells the listener the recording ended with the kept file. */
    public void q() {
        ((RecordingListener) b).onRecordingFinished(recording);
    }
}
