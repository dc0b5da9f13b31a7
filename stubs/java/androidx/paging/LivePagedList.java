// Stand-in for androidx.paging's LivePagedList (Paging 2, not served): the refresh callback that
// invalidates the current list so the next one is loaded.
package androidx.paging;

public class LivePagedList {

    public boolean invalidated;

    public void invalidate(boolean force) {
        invalidated = true;
    }

    /** The refresh-retry callback: invalidates the list. */
    public static void a(LivePagedList list) {
        list.invalidate(true);
    }
}
