package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import sectionbinding.FreeTopSectionBinding;

/**
 * Holder rooted at a NestedScrollView that does no lookups, so callers supply every view. pager
 * and topSection are in swapped positions relative to the fields, and their different types keep
 * a swap from compiling.
 */
public final class PagerScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final FreeTopSectionBinding topSection;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerBlogs;

  public PagerScrollBinding(@NonNull NestedScrollView scrollView,
      @NonNull ViewPager2 pager, @NonNull FreeTopSectionBinding topSection,
      @NonNull RecyclerView recyclerView, @NonNull TextView videoDuration) {
    this.scrollView = scrollView;
    this.pager = pager;
    this.topSection = topSection;
    this.recyclerBlogs = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return scrollView;
  }
}
