/*
 * Holds the views of a CoordinatorLayout screen with a refreshable list, a loading bar, a content
 * panel and an empty-state text, and exposes three of them under a second set of names. It has no
 * inflate method, so callers must pass views they have already found.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final AppCompatTextView emptyText;
    public final ProgressBar loadingBar;
    public final RelativeLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView itemList;
    public final AppCompatImageView badgeIcon;

    /** The names the cashback list screen reads the same views by. */
    public final ProgressBar progressCashback;
    public final RelativeLayout rlNoDataFound;
    public final RecyclerView rvCashbackList;

    /**
     * Parameter order differs from field order, so match arguments by type and name; the last
     * three assignments copy references, making progressCashback, rlNoDataFound and rvCashbackList
     * the same objects as loadingBar, contentLayout and itemList.
     */
    public CoordinatorBinding(CoordinatorLayout rootLayout, AppCompatImageView badgeIcon, ProgressBar loadingBar, RelativeLayout contentLayout, RecyclerView itemList, SwipeRefreshLayout refreshLayout, AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.badgeIcon = badgeIcon;
        this.loadingBar = loadingBar;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.progressCashback = loadingBar;
        this.rlNoDataFound = contentLayout;
        this.rvCashbackList = itemList;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
