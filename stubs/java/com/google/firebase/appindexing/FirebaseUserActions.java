/*
 * Stand-in for Firebase App Indexing's FirebaseUserActions (not served by a registry): start and end
 * record the action in memory and complete at once; nothing is sent.
 */
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseUserActions {

    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> started = new ArrayList<>();
    private final List<Action> ended = new ArrayList<>();

    public static synchronized FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    /** The same instance; the library's newer form takes a context. */
    public static synchronized FirebaseUserActions getInstance(android.content.Context context) {
        return INSTANCE;
    }

    public synchronized Task<Void> start(Action action) {
        started.add(action);
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> end(Action action) {
        ended.add(action);
        return Tasks.forResult(null);
    }

    /** The actions ended so far, oldest first. */
    public synchronized List<Action> getEndedActions() {
        return new ArrayList<>(ended);
    }
}
