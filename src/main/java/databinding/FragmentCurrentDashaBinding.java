/*
 * Wraps the current-dasha layout and resolves its fifteen text views, a title, planet and period
 * for each of five levels, into final fields once. inflate builds the view tree and passes it to
 * bind, whose private constructor casts the root to FrameLayout and calls required for each field
 * in the order written. A missing or wrongly typed view stops construction with an exception, so a
 * bad layout fails at bind time instead of on first use.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_current_dasha.
 */
public final class FragmentCurrentDashaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView fifthLevelPeriod;

  @NonNull
  public final TextView fifthLevelPlanet;

  @NonNull
  public final TextView fifthLevelTitle;

  @NonNull
  public final TextView firstLevelPeriod;

  @NonNull
  public final TextView firstLevelPlanet;

  @NonNull
  public final TextView firstLevelTitle;

  @NonNull
  public final TextView fourthLevelPeriod;

  @NonNull
  public final TextView fourthLevelPlanet;

  @NonNull
  public final TextView fourthLevelTitle;

  @NonNull
  public final TextView secondLevelPeriod;

  @NonNull
  public final TextView secondLevelPlanet;

  @NonNull
  public final TextView secondLevelTitle;

  @NonNull
  public final TextView thirdLevelPeriod;

  @NonNull
  public final TextView thirdLevelPlanet;

  @NonNull
  public final TextView thirdLevelTitle;

  /**
   * Lookups run top to bottom, so when several ids are absent the exception names the first one:
   * fifthLevelPeriod is checked before firstLevelPeriod. Each cast throws ClassCastException if
   * the view with that id is not a TextView.
   */
  private FragmentCurrentDashaBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.fifthLevelPeriod = (TextView) required(root, R.id.fifthLevelPeriod);
    this.fifthLevelPlanet = (TextView) required(root, R.id.fifthLevelPlanet);
    this.fifthLevelTitle = (TextView) required(root, R.id.fifthLevelTitle);
    this.firstLevelPeriod = (TextView) required(root, R.id.firstLevelPeriod);
    this.firstLevelPlanet = (TextView) required(root, R.id.firstLevelPlanet);
    this.firstLevelTitle = (TextView) required(root, R.id.firstLevelTitle);
    this.fourthLevelPeriod = (TextView) required(root, R.id.fourthLevelPeriod);
    this.fourthLevelPlanet = (TextView) required(root, R.id.fourthLevelPlanet);
    this.fourthLevelTitle = (TextView) required(root, R.id.fourthLevelTitle);
    this.secondLevelPeriod = (TextView) required(root, R.id.secondLevelPeriod);
    this.secondLevelPlanet = (TextView) required(root, R.id.secondLevelPlanet);
    this.secondLevelTitle = (TextView) required(root, R.id.secondLevelTitle);
    this.thirdLevelPeriod = (TextView) required(root, R.id.thirdLevelPeriod);
    this.thirdLevelPlanet = (TextView) required(root, R.id.thirdLevelPlanet);
    this.thirdLevelTitle = (TextView) required(root, R.id.thirdLevelTitle);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCurrentDashaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root to parent by hand afterwards. parent is still
   * passed so the inflater can build layout params from it. attachToParent true with a null parent
   * throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentCurrentDashaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_current_dasha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_current_dasha; a missing view fails with its resource name. */
  @NonNull
  public static FragmentCurrentDashaBinding bind(@NonNull View root) {
    return new FragmentCurrentDashaBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and findViewById matches the child itself or anything
      // below it. If children A and B both hold the id, the one under A is returned.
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
