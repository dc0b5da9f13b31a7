/*
 * Binds the location_screen layout, which holds a form (icon, title, message, access and later
 * buttons), a progress area with its bar, and an error text under a FrameLayout root. inflate
 * creates the layout and passes its root through bind to the private constructor, which finds all
 * nine children with required. Lookups run in constructor order rather than field order, so when
 * several ids are missing the one reported is the earliest in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ProgressBar;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for location_screen.
 */
public final class LocationScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnAccess;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final LinearLayout formView;

  /**
   * A FrameLayout around the progress area, a different view from progressBar, which is the
   * ProgressBar found under its own id.
   */
  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  private LocationScreenBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnAccess = (Button) required(root, R.id.btnAccess);
    this.formView = (LinearLayout) required(root, R.id.formView);
    this.progressView = (FrameLayout) required(root, R.id.progressView);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.errorView = (TextView) required(root, R.id.errorView);
    // Looked up after errorView although declared second; the order only decides which missing id
    // is reported first.
    this.btnLater = (Button) required(root, R.id.btnLater);
    this.iconImage = (ImageView) required(root, R.id.iconImage);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.messageText = (TextView) required(root, R.id.messageText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LocationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_screen, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated location_screen; a missing view fails with its resource name. */
  @NonNull
  public static LocationScreenBinding bind(@NonNull View root) {
    return new LocationScreenBinding(root);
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
