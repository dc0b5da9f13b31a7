/*
 * Binds subh_muhurat to typed fields, including two nested groups wrapped in AstrologerSection and
 * ExploreSection. inflate builds the tree, bind passes it to the private constructor, and each
 * field comes from required. The nested classes call the same required on their own group, so
 * their ids are searched only inside that group. A missing id throws a NullPointerException
 * carrying its resource name, and a view of another class throws ClassCastException at its cast.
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
 * View binding for subh_muhurat.
 */
public final class SubhMuhuratBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View dayLabelDivider;

  @NonNull
  public final TextView dayLabelText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView muhuratEndText;

  @NonNull
  public final TextView muhuratStartText;

  @NonNull
  public final ImageView nextDayArrow;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final ImageView previousDayArrow;

  @NonNull
  public final AstrologerSection astrologerSection;

  @NonNull
  public final ExploreSection exploreSection;

  /**
   * Top-level lookups search the whole tree, including the two section groups, so an id that the
   * outer layout shares with a section resolves to whichever match comes first in child order.
   */
  private SubhMuhuratBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.dateLayout = (LinearLayout) required(root, R.id.dateLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.dayLabelDivider = required(root, R.id.dayLabelDivider);
    this.dayLabelText = (TextView) required(root, R.id.dayLabelText);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.locationText = (TextView) required(root, R.id.locationText);
    this.muhuratEndText = (TextView) required(root, R.id.muhuratEndText);
    this.muhuratStartText = (TextView) required(root, R.id.muhuratStartText);
    this.nextDayArrow = (ImageView) required(root, R.id.nextDayArrow);
    this.noInternetText = (TextView) required(root, R.id.noInternetText);
    this.previousDayArrow = (ImageView) required(root, R.id.previousDayArrow);
    // The section group is found first and then handed to AstrologerSection, whose constructor
    // fails the same way if astrologerList, container or viewAllText is absent below it.
    this.astrologerSection = new AstrologerSection(required(root, R.id.astrologerSection));
    this.exploreSection = new ExploreSection(required(root, R.id.exploreSection));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SubhMuhuratBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubhMuhuratBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; with attachToParent
    // true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.subh_muhurat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated subh_muhurat; a missing view fails with its resource name. */
  @NonNull
  public static SubhMuhuratBinding bind(@NonNull View root) {
    return new SubhMuhuratBinding(root);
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

  /**
   * Holds the views inside the astrologerSection group. Its root must be a LinearLayout, and
   * container is searched below that root only, never at the root itself.
   */
  public static final class AstrologerSection {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView astrologerList;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView viewAllText;

    AstrologerSection(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.astrologerList = (RecyclerView) required(root, R.id.astrologerList);
      this.container = (LinearLayout) required(root, R.id.container);
      this.viewAllText = (TextView) required(root, R.id.viewAllText);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  /**
   * Holds the explore group's title and its six tab layouts, each of which must be a LinearLayout
   * found below the group root. A missing tab stops construction at that tab, so the whole
   * SubhMuhuratBinding is never built.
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
