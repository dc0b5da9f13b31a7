/*
 * Gives typed access to the activity_single_card_details layout: a FrameLayout root holding
 * images, texts, a progress bar, a nested scroll view and a ToolbarViews group. bind resolves nine
 * direct fields through required, then finds the view with id toolbar and resolves the group's two
 * views under it. A missing id or wrong widget type aborts construction, so no partly filled
 * binding is ever returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_single_card_details.
 */
public final class ActivitySingleCardDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView firstHalfText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secondHalfText;

  @NonNull
  public final View uvCardShare;

  @NonNull
  public final ToolbarViews toolbar;

  /**
   * The FrameLayout cast on root runs first, so a root of another class throws before any search
   * starts.
   */
  private ActivitySingleCardDetailsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cardImage = (ImageView) required(root, R.id.cardImage);
    this.errorLayout = (LinearLayout) required(root, R.id.errorLayout);
    this.firstHalfText = (TextView) required(root, R.id.firstHalfText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.refreshImage = (ImageView) required(root, R.id.refreshImage);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.scrollView = (NestedScrollView) required(root, R.id.scrollView);
    this.secondHalfText = (TextView) required(root, R.id.secondHalfText);
    this.uvCardShare = required(root, R.id.uvCardShare);
    // The toolbar group is looked up after all direct fields, so its own missing ids are reported
    // only once those have been found.
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySingleCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the optional addView attaches the view afterwards
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_single_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_single_card_details; a missing view fails with its resource name. */
  @NonNull
  public static ActivitySingleCardDetailsBinding bind(@NonNull View root) {
    return new ActivitySingleCardDetailsBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child whose subtree contains the id supplies the result, so a duplicate id
        // under a later child is ignored.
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
   * Resolves secondary and tertiary only under the view with id toolbar. Its root is typed as
   * LinearLayout, so callers of getRoot get that type without a cast.
   */
  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView secondary;

    @NonNull
    public final ImageView tertiary;

    ToolbarViews(@NonNull View root) {
      // The toolbar view must be a LinearLayout, otherwise this cast throws ClassCastException.
      this.root = (LinearLayout) root;
      this.secondary = (TextView) required(root, R.id.secondary);
      this.tertiary = (ImageView) required(root, R.id.tertiary);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
