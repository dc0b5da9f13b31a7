/*
 * Binds yoga_layout to typed views under a FrameLayout root, plus two nested section holders,
 * AstroListSection and ExploreSection. The private constructor first resolves the top-level
 * fields. It then finds each section's root view and passes it to that section's constructor,
 * which resolves its own ids only inside that subtree, using the outer class's static required. A
 * missing id or a wrong widget type at either level stops construction of the whole binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for yoga_layout.
 */
public final class YogaLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button datePickerButton;

  @NonNull
  public final TextView dateText;

  /**
   * dayLabelDivider stays a plain View, so no cast constrains its widget type.
   */
  @NonNull
  public final View dayLabelDivider;

  @NonNull
  public final TextView dayLabelText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView meaningText;

  @NonNull
  public final ImageView nextDayButton;

  /**
   * noInternetLayout is cast to LinearLayout and must be declared as one or as a subclass.
   */
  @NonNull
  public final LinearLayout noInternetLayout;

  @NonNull
  public final ImageView previousDayButton;

  @NonNull
  public final TextView specialText;

  @NonNull
  public final TextView subHeadingText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yogContentText;

  @NonNull
  public final TextView yogNameText;

  /**
   * The section holders are plain nested classes, not ViewBinding implementations. Each one
   * exposes its own root through getRoot.
   */
  @NonNull
  public final AstroListSection astroListSection;

  @NonNull
  public final ExploreSection exploreSection;

  private YogaLayoutBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.datePickerButton = (Button) required(root, R.id.datePickerButton);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.dayLabelDivider = required(root, R.id.dayLabelDivider);
    this.dayLabelText = (TextView) required(root, R.id.dayLabelText);
    this.endTimeText = (TextView) required(root, R.id.endTimeText);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.labelText = (TextView) required(root, R.id.labelText);
    this.locationText = (TextView) required(root, R.id.locationText);
    this.meaningText = (TextView) required(root, R.id.meaningText);
    this.nextDayButton = (ImageView) required(root, R.id.nextDayButton);
    this.noInternetLayout = (LinearLayout) required(root, R.id.noInternetLayout);
    this.previousDayButton = (ImageView) required(root, R.id.previousDayButton);
    this.specialText = (TextView) required(root, R.id.specialText);
    this.subHeadingText = (TextView) required(root, R.id.subHeadingText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.yogContentText = (TextView) required(root, R.id.yogContentText);
    this.yogNameText = (TextView) required(root, R.id.yogNameText);
    // The section view is found from the outer root, and its inner ids are then searched only
    // below it. An inner id placed elsewhere in the layout is not found, even though it exists.
    this.astroListSection = new AstroListSection(required(root, R.id.astroListSection));
    // ExploreSection is built after AstroListSection. If the astro section throws, the explore
    // section is never attempted.
    this.exploreSection = new ExploreSection(required(root, R.id.exploreSection));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YogaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YogaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yoga_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated yoga_layout; a missing view fails with its resource name. */
  @NonNull
  public static YogaLayoutBinding bind(@NonNull View root) {
    return new YogaLayoutBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Example: with children [header, content], an id inside content is returned only after
      // header's subtree yields null.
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
   * Holds the astroListSection subtree: four views found below its LinearLayout root.
   */
  public static final class AstroListSection {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView executor;

    @NonNull
    public final RecyclerView holder;

    @NonNull
    public final TextView queue;

    @NonNull
    public final ConstraintLayout store;

    /**
     * The constructor is package-private, so only code in app.binding can create a section. In
     * this class that happens from YogaLayoutBinding's constructor.
     */
    AstroListSection(@NonNull View root) {
      // The section root must be a LinearLayout, otherwise the cast throws ClassCastException.
      this.root = (LinearLayout) root;
      this.executor = (TextView) required(root, R.id.executor);
      this.holder = (RecyclerView) required(root, R.id.holder);
      this.queue = (TextView) required(root, R.id.queue);
      this.store = (ConstraintLayout) required(root, R.id.store);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the exploreSection subtree: a title text and six LinearLayout tabs numbered 0 to 5.
   */
  public static final class ExploreSection {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView exploreTitleText;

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

    /**
     * Each tab id is looked up separately, so adding a tab needs a new field, a new id and a new
     * line here.
     */
    ExploreSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.exploreTitleText = (TextView) required(root, R.id.exploreTitleText);
      this.tab0Layout = (LinearLayout) required(root, R.id.tab0Layout);
      this.tab1Layout = (LinearLayout) required(root, R.id.tab1Layout);
      this.tab2Layout = (LinearLayout) required(root, R.id.tab2Layout);
      this.tab3Layout = (LinearLayout) required(root, R.id.tab3Layout);
      this.tab4Layout = (LinearLayout) required(root, R.id.tab4Layout);
      this.tab5Layout = (LinearLayout) required(root, R.id.tab5Layout);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
