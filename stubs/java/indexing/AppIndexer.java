// Stand-in for Firebase App Indexing's app index (not served): the shared instance reference and update(things), which keeps the last items in memory.
package indexing;

import android.content.Context;

import com.google.firebase.appindexing.internal.Thing;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AppIndexer {
    public static Reference<AppIndexer> instanceRef;

    private final Context context;
    private List<Thing> indexed = Collections.emptyList();

    public AppIndexer(Context context) {
        this.context = context;
    }

    public synchronized void update(Thing... things) {
        indexed = Collections.unmodifiableList(Arrays.asList(things.clone()));
    }
}
