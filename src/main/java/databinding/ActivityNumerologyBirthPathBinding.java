/*
 * Binds the numerology birth path screen: inflate produces the root view, bind passes it to the
 * private constructor, and the constructor resolves each field once by id through required and
 * casts it to the declared widget type. Three nested holders, for the astrologers block, the
 * explore block and the toolbar, are each built from the view found under their own id. Each
 * holder then resolves its children with the same required method, searching only below that
 * sub-root. Every field is final and set in one pass, so a binding comes back complete or
 * construction throws and no instance is returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.dependencyCode.discreteScollView.DiscreteScrollView;

/**
 * View binding for activity_numerology_birth_path.
 */
public final class ActivityNumerologyBirthPathBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final EditText layoutNoInternet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDob;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LayoutAstrologers layoutAstrologers;

  @NonNull
  public final LayoutExplore layoutExplore;

  @NonNull
  public final ToolbarViews toolbar;

  /**
   * Lookups run in field order and stop at the first missing id, which throws from required. A
   * view found under the right id but of another widget type fails its cast with a
   * ClassCastException instead.
   */
  private ActivityNumerologyBirthPathBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.discreteScrollView = (DiscreteScrollView) required(root, R.id.discreteScrollView);
    this.imgCalendar = (ImageView) required(root, R.id.imgCalendar);
    this.layoutContent = required(root, R.id.layoutContent);
    this.layoutNoInternet = (EditText) required(root, R.id.layoutNoInternet);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.txtDescription = (TextView) required(root, R.id.txtDescription);
    this.txtDob = (TextView) required(root, R.id.txtDob);
    this.txtTitle = (TextView) required(root, R.id.txtTitle);
    // Each holder searches only below the view passed in, so a view with the id recyclerView
    // outside the astrologers block is never returned for it.
    this.layoutAstrologers = new LayoutAstrologers(required(root, R.id.layoutAstrologers));
    this.layoutExplore = new LayoutExplore(required(root, R.id.layoutExplore));
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNumerologyBirthPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerologyBirthPathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build layout params from
    // the root's layout attributes. The call still returns the layout's own root, which bind
    // needs; attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_numerology_birth_path, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_numerology_birth_path; a missing view fails with its resource name. */
  @NonNull
  public static ActivityNumerologyBirthPathBinding bind(@NonNull View root) {
    return new ActivityNumerologyBirthPathBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search and goes straight to the throw.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and findViewById checks each child and then its
      // subtree. With two matches, the one under the lower-indexed child wins; a match under child
      // 2 is reached only after children 0 and 1 both returned null.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName gives the full package:type/entry name, so a missing txtDob shows up with
    // id/txtDob in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class LayoutAstrologers {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtViewAll;

    LayoutAstrologers(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
      this.txtViewAll = (TextView) required(root, R.id.txtViewAll);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  public static final class LayoutExplore {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View layoutTab0;

    @NonNull
    public final View layoutTab1;

    @NonNull
    public final View layoutTab2;

    @NonNull
    public final View layoutTab3;

    @NonNull
    public final View layoutTab4;

    @NonNull
    public final View layoutTab5;

    /**
     * For example, layoutTab3 must sit below the view that the outer binding found as
     * layoutExplore.
     */
    LayoutExplore(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.layoutTab0 = required(root, R.id.layoutTab0);
      this.layoutTab1 = required(root, R.id.layoutTab1);
      this.layoutTab2 = required(root, R.id.layoutTab2);
      this.layoutTab3 = required(root, R.id.layoutTab3);
      this.layoutTab4 = required(root, R.id.layoutTab4);
      this.layoutTab5 = required(root, R.id.layoutTab5);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }

  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView txtToolbarTitle;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.imgBack = (ImageView) required(root, R.id.imgBack);
      this.txtToolbarTitle = (TextView) required(root, R.id.txtToolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
