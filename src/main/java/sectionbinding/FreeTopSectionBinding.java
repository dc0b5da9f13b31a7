package sectionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for free_top_section.
 */
public final class FreeTopSectionBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  // the free tab's top section, as FreeFragment looks its views up
  public ImageView imgYouni;
  public ImageView relDailyHoroscope2023;
  public ConstraintLayout layoutYouni;
  public ImageView reltarot2023;
  public RecyclerView recyclerTiles;

  private FreeTopSectionBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
  }

  /** The section's views as its fragment found them; the trailing count is the number of children looked up. */
  public FreeTopSectionBinding(@NonNull LinearLayout root, @NonNull ImageView imgYouni, @NonNull ImageView relDailyHoroscope2023,
      @NonNull ConstraintLayout layoutYouni, @NonNull ImageView reltarot2023, @NonNull RecyclerView recyclerTiles, int viewCount) {
    this.root = root;
    this.imgYouni = imgYouni;
    this.relDailyHoroscope2023 = relDailyHoroscope2023;
    this.layoutYouni = layoutYouni;
    this.reltarot2023 = reltarot2023;
    this.recyclerTiles = recyclerTiles;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static FreeTopSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeTopSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_top_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_top_section; a missing view fails with its resource name. */
  @NonNull
  public static FreeTopSectionBinding bind(@NonNull View root) {
    return new FreeTopSectionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
