/*
 * Binds the rahu_kaal screen: a date selector with previous and next buttons, start and end texts
 * for rahuKaal, guliKaal and yamghantKaal, and two sections held by AstroListLayout and
 * ExploreLayout. bind runs the outer constructor, which resolves every id from the outer root with
 * required. For each section it first finds the section's own root, and that section's constructor
 * then resolves the section's ids with the same required, searching below the section root only.
 * All lookups run eagerly, so a missing id or a wrong class fails at bind time rather than on
 * first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for rahu_kaal.
 */
public final class RahuKaalBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout dateSelectorLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View dayLabelSeparator;

  @NonNull
  public final TextView dayLabelText;

  @NonNull
  public final TextView guliKaalEndText;

  @NonNull
  public final TextView guliKaalStartText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView nextDayButton;

  @NonNull
  public final View noInternetView;

  @NonNull
  public final ImageView previousDayButton;

  @NonNull
  public final TextView rahuKaalEndText;

  @NonNull
  public final TextView rahuKaalStartText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yamghantKaalEndText;

  @NonNull
  public final TextView yamghantKaalStartText;

  @NonNull
  public final AstroListLayout astroListLayout;

  @NonNull
  public final ExploreLayout exploreLayout;

  private RahuKaalBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.dateSelectorLayout = (LinearLayout) required(root, R.id.dateSelectorLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    // dayLabelSeparator and noInternetView stay plain View with no cast, so any view class under
    // those ids binds.
    this.dayLabelSeparator = required(root, R.id.dayLabelSeparator);
    this.dayLabelText = (TextView) required(root, R.id.dayLabelText);
    this.guliKaalEndText = (TextView) required(root, R.id.guliKaalEndText);
    this.guliKaalStartText = (TextView) required(root, R.id.guliKaalStartText);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.locationText = (TextView) required(root, R.id.locationText);
    this.nextDayButton = (ImageView) required(root, R.id.nextDayButton);
    this.noInternetView = required(root, R.id.noInternetView);
    this.previousDayButton = (ImageView) required(root, R.id.previousDayButton);
    this.rahuKaalEndText = (TextView) required(root, R.id.rahuKaalEndText);
    this.rahuKaalStartText = (TextView) required(root, R.id.rahuKaalStartText);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.yamghantKaalEndText = (TextView) required(root, R.id.yamghantKaalEndText);
    this.yamghantKaalStartText = (TextView) required(root, R.id.yamghantKaalStartText);
    // The outer search scans the whole tree, so the section root is found wherever it sits. The
    // nested constructor then casts it to LinearLayout and throws ClassCastException if the
    // section root is another class.
    this.astroListLayout = new AstroListLayout(required(root, R.id.astroListLayout));
    this.exploreLayout = new ExploreLayout(required(root, R.id.exploreLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RahuKaalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RahuKaalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rahu_kaal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated rahu_kaal; a missing view fails with its resource name. */
  @NonNull
  public static RahuKaalBinding bind(@NonNull View root) {
    return new RahuKaalBinding(root);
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
    // Nested holders also end here on a miss, so the message names the missing id but not which
    // section was searched.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Not a ViewBinding. It only groups the views of the astroListLayout section and exposes the
   * section root through its own getRoot.
   */
  public static final class AstroListLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View executor;

    @NonNull
    public final RecyclerView holder;

    @NonNull
    public final TextView queue;

    @NonNull
    public final View store;

    AstroListLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Calls the outer static required with the section root. An id that also appears elsewhere
      // on the screen therefore resolves to the copy inside this section.
      this.executor = required(root, R.id.executor);
      // holder is cast to RecyclerView, while executor and store stay plain View.
      this.holder = (RecyclerView) required(root, R.id.holder);
      this.queue = (TextView) required(root, R.id.queue);
      this.store = required(root, R.id.store);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the explore section: six tab views, exploreTab0 to exploreTab5, kept as plain View, and
   * a title text.
   */
  public static final class ExploreLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View exploreTab0;

    @NonNull
    public final View exploreTab1;

    @NonNull
    public final View exploreTab2;

    @NonNull
    public final View exploreTab3;

    @NonNull
    public final View exploreTab4;

    @NonNull
    public final View exploreTab5;

    @NonNull
    public final TextView exploreTitleText;

    ExploreLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Tabs are resolved in index order. The first one missing from the section throws before
      // later tabs or the title are looked up.
      this.exploreTab0 = required(root, R.id.exploreTab0);
      this.exploreTab1 = required(root, R.id.exploreTab1);
      this.exploreTab2 = required(root, R.id.exploreTab2);
      this.exploreTab3 = required(root, R.id.exploreTab3);
      this.exploreTab4 = required(root, R.id.exploreTab4);
      this.exploreTab5 = required(root, R.id.exploreTab5);
      this.exploreTitleText = (TextView) required(root, R.id.exploreTitleText);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
