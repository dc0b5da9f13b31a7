package multibinding;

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
 * View binding for multi_layout.
 */
public final class MultiLayoutBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View first;

  @NonNull
  public final View fourth;

  @NonNull
  public final View second;

  @NonNull
  public final View third;

  // Views its other screens read, found under the root.
  public final android.widget.ImageView imageView;

  /** Which dialog built this binding from its own views (14: multi-queue recharge, 15: image and text, 17: login confirm); -1 for multi_layout. */
  public final int kind;

  /** A dialog's own layout: its four views in the order the dialog names them, cast by the dialog to their widget types. */
  public MultiLayoutBinding(@NonNull ViewGroup root, @NonNull View first, @NonNull View second, @NonNull View third, @NonNull View fourth, int kind) {
    this.root = root;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
    this.imageView = null;
    this.kind = kind;
  }

  private MultiLayoutBinding(@NonNull View root) {
    this.kind = -1;
    this.root = (ViewGroup) root;
    this.first = (TextView) required(root, R.id.first);
    this.fourth = (TextView) required(root, R.id.fourth);
    this.second = (TextView) required(root, R.id.second);
    this.third = (TextView) required(root, R.id.third);
    this.imageView = root.findViewById(R.id.imageView);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static MultiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated multi_layout; a missing view fails with its resource name. */
  @NonNull
  public static MultiLayoutBinding bind(@NonNull View root) {
    return new MultiLayoutBinding(root);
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
