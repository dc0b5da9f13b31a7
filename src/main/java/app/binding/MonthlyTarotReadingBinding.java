/*
 * Holds typed references to the views of an inflated monthly_tarot_reading tree so callers reach
 * them without their own lookups. inflate builds the tree and passes it to bind, which runs the
 * private constructor. Each id is resolved through required, and the three toolbar ids are
 * resolved by ToolbarViews only inside the toolbar's subtree. Every field is final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for monthly_tarot_reading.
 */
public final class MonthlyTarotReadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView ivCardBackground;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivZodiacSign;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ToolbarViews toolbar;

  /**
   * Lookups run in field order, so the first absent id stops construction and no binding is
   * returned. A view of another class fails its cast with ClassCastException instead.
   */
  private MonthlyTarotReadingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.errorLayout = (LinearLayout) required(root, R.id.errorLayout);
    this.ivCardBackground = (ImageView) required(root, R.id.ivCardBackground);
    this.ivRefresh = (ImageView) required(root, R.id.ivRefresh);
    this.ivZodiacSign = (ImageView) required(root, R.id.ivZodiacSign);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.tvCardName = (TextView) required(root, R.id.tvCardName);
    this.tvSign = (TextView) required(root, R.id.tvSign);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
    // The toolbar view itself is found in the outer tree, and its children are then searched only
    // below it. They therefore resolve to the toolbar's own copies even if the same ids occur
    // elsewhere in the screen.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MonthlyTarotReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyTarotReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // adding the view; the add happens below only when requested.
    View root = inflater.inflate(R.layout.monthly_tarot_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated monthly_tarot_reading; a missing view fails with its resource name. */
  @NonNull
  public static MonthlyTarotReadingBinding bind(@NonNull View root) {
    return new MonthlyTarotReadingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child and then its descendants, so the first child in index
        // order whose subtree holds the id wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivToolbarBackground;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the toolbar view found by the outer binding and throws the same exception as required
     * if any of its three children is missing.
     */
    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.ivBack = (ImageView) required(root, R.id.ivBack);
      this.ivToolbarBackground = (ImageView) required(root, R.id.ivToolbarBackground);
      this.tvTitle = (TextView) required(root, R.id.tvTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
