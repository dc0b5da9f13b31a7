package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.support.LogSyncer;

/**
 * Holder rooted at a NestedScrollView that does no lookups, so callers supply every view. pager
 * and loadingState are in swapped positions relative to the fields, and their different types keep
 * a swap from compiling.
 */
public final class PagerScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LogSyncer loadingState;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerView;

  public PagerScrollBinding(@NonNull NestedScrollView scrollView,
      @NonNull ViewPager2 pager, @NonNull LogSyncer loadingState,
      @NonNull RecyclerView recyclerView, @NonNull TextView videoDuration) {
    this.scrollView = scrollView;
    this.pager = pager;
    this.loadingState = loadingState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }
}
