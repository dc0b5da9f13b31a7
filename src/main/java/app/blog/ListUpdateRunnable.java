package app.blog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runnable posted by {@link BlogListFragment}: depending on {@code kind} it
 * either hides the progress view or announces newly inserted list items.
 */
public final class ListUpdateRunnable implements Runnable {

    public final int kind;
    public final BlogListFragment target;

    public ListUpdateRunnable(BlogListFragment target,
                       int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any kind other than 1 hides the progress view, exactly as kind 0 does.
        switch (kind) {
            case 0: {
                // The progress view may be null, so it is checked before hiding.
                if (target.progressBar != null) {
                    target.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 1: {
                // Both arguments come from the fragment's counts. With previousCount 10 and
                // newItemCount 5, this passes 10 and 5.
                target.getAdapter().notifyItemRangeInserted(
                        target.getItemCount1(),
                        target.getItemCount());
                 target.getRecyclerView().scrollToPosition(target.getItemCount1());
                 break;
            }
            default: {
                if (target.progressBar != null) {
                    target.progressBar.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
