/*
 * Binds the inflated databinding_toolbar layout, a FrameLayout holding a close button and five
 * star images, to typed fields. Each inflate overload inflates without attaching, adds the view to
 * the parent only when asked, then calls bind. The constructor looks up every child through
 * required, so building a binding fails fast on the first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for databinding_toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  private ToolbarBinding(@NonNull View root) {
    // A root that is not a FrameLayout throws ClassCastException here, before any child is looked
    // up.
    this.root = (FrameLayout) root;
    this.closeButton = (Button) required(root, R.id.close_button);
    this.star1 = (ImageView) required(root, R.id.star1);
    this.star2 = (ImageView) required(root, R.id.star2);
    this.star3 = (ImageView) required(root, R.id.star3);
    this.star4 = (ImageView) required(root, R.id.star4);
    this.star5 = (ImageView) required(root, R.id.star5);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the return value; with true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.databinding_toolbar, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated databinding_toolbar; a missing view fails with its resource name. */
  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    return new ToolbarBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so it always reaches the throw.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks each child and its descendants, and the first match in child order
        // wins.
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
