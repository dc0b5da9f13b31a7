/*
 * Binds the location_prompt layout: an access button, a content LinearLayout, a progress bar and a
 * nested FrameLayout named rootLayout, all below the FrameLayout root. Callers go through inflate
 * or bind; the private constructor fetches each child with required in declaration order and casts
 * it to its field's type, failing on the first view that is missing or of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for location_prompt.
 */
public final class LocationPromptBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnAccess;

  /**
   * A FrameLayout found below the root, not the root itself: required only returns descendants, so
   * root and rootLayout always hold different views.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ProgressBar progressView;

  private LocationPromptBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnAccess = (Button) required(root, R.id.btnAccess);
    this.rootLayout = (FrameLayout) required(root, R.id.rootLayout);
    this.contentView = (LinearLayout) required(root, R.id.contentView);
    this.progressView = (ProgressBar) required(root, R.id.progressView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_prompt, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind always receives the layout's own root; inflating with
      // attachToRoot true would hand back the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated location_prompt; a missing view fails with its resource name. */
  @NonNull
  public static LocationPromptBinding bind(@NonNull View root) {
    return new LocationPromptBinding(root);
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
}
