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
        // lastShown holds the total item count and pendingCount the last visible position.
        int lastShown = owner.getLayoutManager().getItemCount();
        int pendingCount = owner.getLayoutManager().findLastVisibleItemPosition();

        // A load starts only past page 1, and only once, when the last item is visible. With 20
        // items, reaching position 19 triggers it. isLastPage is set first so later scroll events
        // cannot start a second load; the page that arrives sets it again.
        if (owner.getCurrentPage() != 1 && !owner.isLastPage()
                && lastShown <= pendingCount + 10
                && pendingCount == lastShown - 1) {
            owner.setLastPage(true);
            if (owner.getTotalCou() > 0) {
                owner.loaddata();
            }
        }
    }
}
