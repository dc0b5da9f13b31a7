/*
 * Wraps the karana layout: its top-level views plus two nested sections, each with its own small
 * binding class. The constructor resolves the flat fields with required, then finds each section's
 * root by id and hands it to AstrologerSection or ExploreSection. Those classes call the same
 * required against the section root, so their lookups stay inside it. Every lookup happens once
 * during bind, and a missing view or wrong type anywhere, including inside a section, throws so
 * that no binding is returned.
 */
package databinding;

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
 * View binding for fragment_karana.
 */
public final class FragmentKaranaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView captionText;

  /**
   * Declared as plain View and stored without a cast, so whatever widget carries this id binds.
   */
  @NonNull
  public final View dateInfoGroup;

  @NonNull
  public final TextView dateInfoText;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deityText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView karanNameText;

  @NonNull
  public final TextView karanNumberText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageView nextDayImage;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ImageView previousDayImage;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final TextView subheadingText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AstrologerSection astrologerSection;

  @NonNull
  public final ExploreSection exploreSection;

  /**
   * Flat fields search the whole tree under the root, sections included. If an id such as dateText
   * also appeared inside a section, the copy under the lower-indexed child of the root would be
   * taken.
   */
  private FragmentKaranaBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.captionText = (TextView) required(root, R.id.captionText);
    this.dateInfoGroup = required(root, R.id.dateInfoGroup);
    this.dateInfoText = (TextView) required(root, R.id.dateInfoText);
    this.dateLayout = (LinearLayout) required(root, R.id.dateLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.deityText = (TextView) required(root, R.id.deityText);
    this.endTimeText = (TextView) required(root, R.id.endTimeText);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.karanNameText = (TextView) required(root, R.id.karanNameText);
    this.karanNumberText = (TextView) required(root, R.id.karanNumberText);
    this.locationText = (TextView) required(root, R.id.locationText);
    this.nextDayImage = (ImageView) required(root, R.id.nextDayImage);
    this.noInternetText = (TextView) required(root, R.id.noInternetText);
    this.previousDayImage = (ImageView) required(root, R.id.previousDayImage);
    this.specialText = (TextView) required(root, R.id.specialText);
    this.subheadingText = (TextView) required(root, R.id.subheadingText);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.titleText = (TextView) required(root, R.id.titleText);
    // The section root is found first, then AstrologerSection searches only beneath it, so its ids
    // are resolved within that subtree.
    this.astrologerSection = new AstrologerSection(required(root, R.id.astrologerSection));
    this.exploreSection = new ExploreSection(required(root, R.id.exploreSection));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentKaranaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaranaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_karana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_karana; a missing view fails with its resource name. */
  @NonNull
  public static FragmentKaranaBinding bind(@NonNull View root) {
    return new FragmentKaranaBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Also serves the nested sections, which pass their own root. A section root that is not a
    // ViewGroup fails every lookup.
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
   * Holds the views of the astrologer section. The outer constructor creates it during bind, and
   * its getRoot returns that section's LinearLayout, not the fragment root.
   */
  public static final class AstrologerSection {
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

    /**
     * Runs after the section root was found. That root must be a LinearLayout, and executor and
     * store are kept as plain View without a cast.
     */
    AstrologerSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.executor = required(root, R.id.executor);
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
   * Holds the six explore tabs and their title. The tabs are plain View fields, so any widget type
   * with those ids binds.
   */
  public static final class ExploreSection {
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
    public final TextView exploreTitle;

    /**
     * Lookups start at exploreTab0, so a missing tab is reported before a missing exploreTitle.
     */
    ExploreSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.exploreTab0 = required(root, R.id.exploreTab0);
      this.exploreTab1 = required(root, R.id.exploreTab1);
      this.exploreTab2 = required(root, R.id.exploreTab2);
      this.exploreTab3 = required(root, R.id.exploreTab3);
      this.exploreTab4 = required(root, R.id.exploreTab4);
      this.exploreTab5 = required(root, R.id.exploreTab5);
      this.exploreTitle = (TextView) required(root, R.id.exploreTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
