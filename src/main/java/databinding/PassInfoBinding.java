/*
 * Inflates or wraps the pass_info layout and hands callers a Button and five TextViews as final
 * public fields. Construction happens only through bind, reached directly or from either inflate
 * overload. The constructor casts the root to FrameLayout and fetches each child through required,
 * which searches the root's children and throws naming the id when a view is missing, so no field
 * is left null.
 */
package databinding;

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
 * View binding for pass_info.
 */
public final class PassInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPackAmount;

  @NonNull
  public final TextView tvPassDescription;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvValidTill;

  private PassInfoBinding(@NonNull View root) {
    // The root must be a FrameLayout; getRoot relies on that type and returns the field as is.
    this.root = (FrameLayout) root;
    // A view found under the id but of another class makes this cast throw ClassCastException
    // rather than the missing-view exception.
    this.btnBuy = (Button) required(root, R.id.btnBuy);
    this.tvAmount = (TextView) required(root, R.id.tvAmount);
    this.tvPackAmount = (TextView) required(root, R.id.tvPackAmount);
    this.tvPassDescription = (TextView) required(root, R.id.tvPassDescription);
    this.tvPassName = (TextView) required(root, R.id.tvPassName);
    this.tvValidTill = (TextView) required(root, R.id.tvValidTill);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root's layout attributes
    // get no params and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pass_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated pass_info; a missing view fails with its resource name. */
  @NonNull
  public static PassInfoBinding bind(@NonNull View root) {
    return new PassInfoBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's findViewById searches that child's whole subtree, so an id nested several
        // levels deep is still found; when two children hold the id, the one at the lower index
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
