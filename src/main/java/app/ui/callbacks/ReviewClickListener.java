/*
 * Handles a click on a review row's crown by asking the profile screen to show options for that
 * review's id.
 */
package app.ui.callbacks;

import android.view.View;

import com.telvavia.phone.advice.liveShow.utils.OnSingleClickListener;

public final class ReviewClickListener extends OnSingleClickListener {

    public final ReviewAdapter adapter;
    public final int position;

    public ReviewClickListener(final ReviewAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onSingleClick(View v) {
        // The review is read from the adapter's list at click time, using the position captured at
        // bind time.
        adapter.holder.profile.showReviewOptions(v,
                adapter.holder.profile.astrologerLoginId,
                adapter.reviews.get(position)
                        .getAstrologerReviewId(),
                false);
    }
}
