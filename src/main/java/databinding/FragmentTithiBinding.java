/*
 * Wraps the tithi layout, binding its top-level headings, labels, date controls and day-navigation
 * images plus two nested sections for astrologers and explore tabs. The constructor resolves each
 * flat field through required from the fragment root. It then finds each section root by id and
 * hands it to AstrologerSection or ExploreSection, which resolve their own views with the same
 * required under that root. All lookups run once at bind time, and the first missing or mistyped
 * view in constructor order throws, so no partial binding escapes.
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
 * View binding for fragment_tithi.
 */
public final class FragmentTithiBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView dateHeading;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Kept as a plain View with no cast, so any widget type carrying dayLabelDivider binds.
   */
  @NonNull
  public final View dayLabelDivider;

  @NonNull
  public final TextView dayLabelText;

  @NonNull
  public final TextView deityText;

  @NonNull
  public final TextView descriptionHeading;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailHeading;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView infoHeading;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView mainHeading;

  /**
   * Declared as ImageView, so the view with this id must be an ImageView or a subclass, or the
   * constructor throws.
   */
  @NonNull
  public final ImageView nextDayButton;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ImageView previousDayButton;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView summaryHeading;

  @NonNull
  public final TextView tithiNameText;

  @NonNull
  public final TextView tithiNumberText;

  @NonNull
  public final TextView tithiSummaryText;

  @NonNull
  public final AstrologerSection astrologerSection;

  @NonNull
  public final ExploreSection exploreSection;

  /**
   * Flat fields are resolved against the whole tree under root, including the inside of the two
   * sections. The sections are built last, after every flat view was found.
   */
  private FragmentTithiBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.dateHeading = (TextView) required(root, R.id.dateHeading);
    this.datePickerLayout = (LinearLayout) required(root, R.id.datePickerLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.dayLabelDivider = required(root, R.id.dayLabelDivider);
    this.dayLabelText = (TextView) required(root, R.id.dayLabelText);
    this.deityText = (TextView) required(root, R.id.deityText);
    this.descriptionHeading = (TextView) required(root, R.id.descriptionHeading);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.detailHeading = (TextView) required(root, R.id.detailHeading);
    this.endTimeText = (TextView) required(root, R.id.endTimeText);
    this.infoHeading = (TextView) required(root, R.id.infoHeading);
    this.locationText = (TextView) required(root, R.id.locationText);
    this.mainHeading = (TextView) required(root, R.id.mainHeading);
    this.nextDayButton = (ImageView) required(root, R.id.nextDayButton);
    this.noInternetText = (TextView) required(root, R.id.noInternetText);
    this.previousDayButton = (ImageView) required(root, R.id.previousDayButton);
    this.specialText = (TextView) required(root, R.id.specialText);
    this.subHeading = (TextView) required(root, R.id.subHeading);
    this.summaryHeading = (TextView) required(root, R.id.summaryHeading);
    this.tithiNameText = (TextView) required(root, R.id.tithiNameText);
    this.tithiNumberText = (TextView) required(root, R.id.tithiNumberText);
    this.tithiSummaryText = (TextView) required(root, R.id.tithiSummaryText);
    // The section root is located first; its constructor then casts it to LinearLayout and
    // searches only beneath it.
    this.astrologerSection = new AstrologerSection(required(root, R.id.astrologerSection));
    this.exploreSection = new ExploreSection(required(root, R.id.exploreSection));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTithiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added with
   * parent.addView, which needs a non-null parent.
   */
  @NonNull
  public static FragmentTithiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tithi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_tithi; a missing view fails with its resource name. */
  @NonNull
  public static FragmentTithiBinding bind(@NonNull View root) {
    return new FragmentTithiBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // getChildCount is read on each pass, and each child's findViewById covers the child and its
      // descendants; the first hit in index order is returned.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Both a leaf root and an id absent from every child subtree end here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Binds the astrologer section by heading, list container, RecyclerView and view-all label, all
   * typed. Any of them missing or of another type makes the outer bind throw.
   */
  public static final class AstrologerSection {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView astrologerHeading;

    @NonNull
    public final LinearLayout astrologerListLayout;

    @NonNull
    public final RecyclerView astrologerRecyclerView;

    @NonNull
    public final TextView viewAllText;

    /**
     * Lookups go through the outer required with this section's root, so a RecyclerView with the
     * astrologerRecyclerView id elsewhere in the fragment is not considered.
     */
    AstrologerSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.astrologerHeading = (TextView) required(root, R.id.astrologerHeading);
      this.astrologerListLayout = (LinearLayout) required(root, R.id.astrologerListLayout);
      this.astrologerRecyclerView = (RecyclerView) required(root, R.id.astrologerRecyclerView);
      this.viewAllText = (TextView) required(root, R.id.viewAllText);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Binds the explore heading and six tab views. Only the heading is cast; the tabs accept any
   * widget type.
   */
  public static final class ExploreSection {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView exploreHeading;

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

    /**
     * Here the heading is looked up before the tabs, so a missing exploreHeading is reported even
     * when tabs are also absent.
     */
    ExploreSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.exploreHeading = (TextView) required(root, R.id.exploreHeading);
      this.exploreTab0 = required(root, R.id.exploreTab0);
      this.exploreTab1 = required(root, R.id.exploreTab1);
      this.exploreTab2 = required(root, R.id.exploreTab2);
      this.exploreTab3 = required(root, R.id.exploreTab3);
      this.exploreTab4 = required(root, R.id.exploreTab4);
      this.exploreTab5 = required(root, R.id.exploreTab5);
    }

    /**
     * Returns the section's LinearLayout rather than the fragment root.
     */
    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
