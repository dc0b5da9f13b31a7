package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for custom_snackbar.
 */
public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View cardView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView messageText;

  private CustomSnackbarBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The card is the layout's root: the snackbar takes it into its own layout.
    this.cardView = root;
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.messageText = (TextView) required(root, R.id.messageText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated custom_snackbar; a missing view fails with its resource name. */
  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View root) {
    return new CustomSnackbarBinding(root);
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
