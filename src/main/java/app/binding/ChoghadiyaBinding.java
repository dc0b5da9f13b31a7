/*
 * Binds the choghadiya layout, including two sub-layouts exposed as nested AstroListLayout and
 * ExploreLayout holders. The outer private constructor resolves the top-level views through
 * required, then finds each sub-layout's root the same way and hands it to its holder, whose
 * constructor resolves its own views only below that sub-root. Every lookup goes through the one
 * static required, so a missing id anywhere fails bind with the same exception. inflate and bind
 * are the only ways in, as the holders' constructors are package-private.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for choghadiya.
 */
public final class ChoghadiyaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Plain View, so any class under R.id.contentScroll passes.
   */
  @NonNull
  public final View contentScroll;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final View dayLabelDivider;

  @NonNull
  public final TextView dayNightText;

  /**
   * Must be an AppCompat SwitchCompat or subclass; a platform Switch under this id would fail the
   * cast.
   */
  @NonNull
  public final SwitchCompat dayNightToggle;

  @NonNull
  public final RecyclerView horaRecycler;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView nextDayButton;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ImageView previousDayButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled after the top-level views, so a missing top-level id is reported before any sub-layout
   * problem.
   */
  @NonNull
  public final AstroListLayout astroListLayout;

  @NonNull
  public final ExploreLayout exploreLayout;

  private ChoghadiyaBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.contentScroll = required(root, R.id.contentScroll);
    this.dateLayout = (LinearLayout) required(root, R.id.dateLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.dayLabel = (TextView) required(root, R.id.dayLabel);
    this.dayLabelDivider = required(root, R.id.dayLabelDivider);
    this.dayNightText = (TextView) required(root, R.id.dayNightText);
    this.dayNightToggle = (SwitchCompat) required(root, R.id.dayNightToggle);
    this.horaRecycler = (RecyclerView) required(root, R.id.horaRecycler);
    this.locationText = (TextView) required(root, R.id.locationText);
    this.nextDayButton = (ImageView) required(root, R.id.nextDayButton);
    this.noInternetText = (TextView) required(root, R.id.noInternetText);
    this.previousDayButton = (ImageView) required(root, R.id.previousDayButton);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    // required returns the sub-layout root and the holder searches only below it, so
    // R.id.astroList resolves inside this sub-root even if the same id appears elsewhere in the
    // screen.
    this.astroListLayout = new AstroListLayout(required(root, R.id.astroListLayout));
    this.exploreLayout = new ExploreLayout(required(root, R.id.exploreLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChoghadiyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoghadiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choghadiya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated choghadiya; a missing view fails with its resource name. */
  @NonNull
  public static ChoghadiyaBinding bind(@NonNull View root) {
    return new ChoghadiyaBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Also serves the nested holders, which pass their own sub-root as root.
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

  /**
   * Holds the views under R.id.astroListLayout; its root must be a LinearLayout or the cast throws
   * while the outer binding is built.
   */
  public static final class AstroListLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView astroList;

    @NonNull
    public final RecyclerView astroRecycler;

    @NonNull
    public final TextView astroTitle;

    @NonNull
    public final TextView exploreText;

    /**
     * Package-private, so code outside app.binding reaches this holder only through
     * ChoghadiyaBinding.astroListLayout.
     */
    AstroListLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.astroList = (RecyclerView) required(root, R.id.astroList);
      this.astroRecycler = (RecyclerView) required(root, R.id.astroRecycler);
      this.astroTitle = (TextView) required(root, R.id.astroTitle);
      this.exploreText = (TextView) required(root, R.id.exploreText);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the views under R.id.exploreLayout: six tab containers, tab0Layout to tab5Layout, and a
   * title; all seven must be present below that sub-root.
   */
  public static final class ExploreLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout tab0Layout;

    @NonNull
    public final LinearLayout tab1Layout;

    @NonNull
    public final LinearLayout tab2Layout;

    @NonNull
    public final LinearLayout tab3Layout;

    @NonNull
    public final LinearLayout tab4Layout;

    @NonNull
    public final LinearLayout tab5Layout;

    @NonNull
    public final TextView tabTitle;

    ExploreLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Tabs are resolved in index order, so if R.id.tab2Layout and R.id.tab4Layout are both
      // missing the error names tab2Layout.
      this.tab0Layout = (LinearLayout) required(root, R.id.tab0Layout);
      this.tab1Layout = (LinearLayout) required(root, R.id.tab1Layout);
      this.tab2Layout = (LinearLayout) required(root, R.id.tab2Layout);
      this.tab3Layout = (LinearLayout) required(root, R.id.tab3Layout);
      this.tab4Layout = (LinearLayout) required(root, R.id.tab4Layout);
      this.tab5Layout = (LinearLayout) required(root, R.id.tab5Layout);
      this.tabTitle = (TextView) required(root, R.id.tabTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
