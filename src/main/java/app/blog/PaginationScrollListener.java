package app.blog;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener that triggers pagination for the list.
 *
 * <p>Reads the current scroll position and invokes the fragment's
 * load‑more logic when the last item becomes visible.</p>
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public final BlogListFragment owner;

    public PaginationScrollListener(BlogListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView view,
                                 int dx,
                                 int dy) {
        super.onScrolled(view, dx, dy);
        // By the values assigned, lastShown holds the total item count and pendingCount holds the
        // last visible position.
        owner.lastShown = owner.layoutManager.getItemCount();
        owner.pendingCount = owner.layoutManager.findLastVisibleItemPosition();

        // A load starts only past page 1, and only once, when the last item is visible. With 20
        // items, reaching position 19 triggers it. reachedEnd is set first so later scroll events
        // cannot start a second load.
        if (owner.page != 1 && !owner.reachedEnd
                && owner.lastShown <= owner.pendingCount + 10
                && owner.pendingCount == owner.lastShown - 1) {
            owner.reachedEnd = true;
            if (owner.total > 0) {
                owner.loaddata();
            }
        }
    }
}
