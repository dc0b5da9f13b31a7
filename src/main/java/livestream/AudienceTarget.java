package livestream;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;

/**
 * Pages the live show grid in: once the last row is visible, the next page is requested, unless
 * the last page has come or a page is still loading (its progress bar shows).
 */
public final class AudienceTarget extends RecyclerView.OnScrollListener {
    public final OngoingLiveShowsFragment fragment;

    public AudienceTarget(OngoingLiveShowsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0 || fragment.isLastPage || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        if (((ProgressBar) fragment.binding.handler).getVisibility() == View.VISIBLE) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            fragment.loaddata();
        }
    }
}
