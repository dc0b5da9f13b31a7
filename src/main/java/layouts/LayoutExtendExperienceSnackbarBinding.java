package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for layout_extend_experience_snackbar.
 */
public final class LayoutExtendExperienceSnackbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /** The root again, under the name the snackbar code adds it to the snackbar by. */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final TextView queue;

  @NonNull
  public final View store;

  @NonNull
  public final View executor;

  private LayoutExtendExperienceSnackbarBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.settings = this.root;
    this.holder = (LinearLayout) required(root, R.id.holder);
    this.queue = (TextView) required(root, R.id.queue);
    this.store = required(root, R.id.store);
    this.executor = required(root, R.id.executor);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutExtendExperienceSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExtendExperienceSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_extend_experience_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layout_extend_experience_snackbar; a missing view fails with its resource name. */
  @NonNull
  public static LayoutExtendExperienceSnackbarBinding bind(@NonNull View root) {
    return new LayoutExtendExperienceSnackbarBinding(root);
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
