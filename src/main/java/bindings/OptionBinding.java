/*
 * Binds option, a FrameLayout tree whose rootLayout, content layout, image, title and card view
 * are looked up once by the constructor. Three inflate overloads narrow down to the three-argument
 * form, which inflates without attaching, optionally adds to parent, and calls bind. Each lookup
 * goes through required, so the first id absent below the root ends binding with an exception.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for option.
 */
public final class OptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View cardView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  private OptionBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Kept as a plain View with no cast, so any widget type with this id is accepted.
    this.cardView = required(root, R.id.cardView);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.imageView = (ImageView) required(root, R.id.imageView);
    // A LinearLayout found below the FrameLayout root, separate from the root field itself.
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent, so the option root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Fixes attachToParent to false, so the parent only guides inflation and the caller adds the
    // view itself.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated option; a missing view fails with its resource name. */
  @NonNull
  public static OptionBinding bind(@NonNull View root) {
    return new OptionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are tried in index order, and each child's subtree is searched before the next
      // child, so root itself never matches.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The exception names the id's resource, so the layout's missing view can be told apart.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
