package sections;

import app.launch.TaggedHolder;
import paging.PaginationState;

/**
 * Asks for the next page of a paged list: advances the paging state held in holder (a low-memory
 * device stops paging), then lets the screen load again.
 */
public final class LoadMoreTask implements Runnable {
    public final ListSectionCallback callback;
    public final int state;
    public final boolean lowMemory;
    public final boolean notify;
    public final boolean reset;
    public final TaggedHolder holder;

    public LoadMoreTask(ListSectionCallback callback, int state, boolean lowMemory, boolean notify, boolean reset, TaggedHolder holder) {
        this.callback = callback;
        this.state = state;
        this.lowMemory = lowMemory;
        this.notify = notify;
        this.reset = reset;
        this.holder = holder;
    }

    @Override
    public void run() {
        Object value = holder.getValue();
        PaginationState pagination = value instanceof PaginationState ? (PaginationState) value : new PaginationState();
        if (reset) {
            pagination = new PaginationState();
        } else {
            pagination.page++;
        }
        if (lowMemory) {
            pagination.state = PaginationState.COMPLETE;
            holder.setFlag(false);
        }
        holder.setValue(pagination);
        if (callback.section instanceof ListSection) {
            ((ListSection) callback.section).loading = false;
        }
    }
}
