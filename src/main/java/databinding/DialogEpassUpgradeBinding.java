/*
 * Exposes the close image, the upgrade text, a plain view and the message text of the
 * dialog_epass_upgrade layout as typed fields. inflate passes the root to bind, and the private
 * constructor casts it to FrameLayout and resolves each child through required. Construction
 * either finds all four views or throws NullPointerException naming the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_epass_upgrade.
 */
public final class DialogEpassUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final View linePromoUsage;

  @NonNull
  public final TextView tvMessage;

  private DialogEpassUpgradeBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnClose = (ImageView) required(root, R.id.btnClose);
    this.btnUpgrade = (TextView) required(root, R.id.btnUpgrade);
    // This lookup has no cast, so any view class with this id is accepted.
    this.linePromoUsage = required(root, R.id.linePromoUsage);
    this.tvMessage = (TextView) required(root, R.id.tvMessage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEpassUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpassUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Given a parent, the inflater uses it only to build layout params, since attachToRoot is
    // false here.
    View root = inflater.inflate(R.layout.dialog_epass_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_epass_upgrade; a missing view fails with its resource name. */
  @NonNull
  public static DialogEpassUpgradeBinding bind(@NonNull View root) {
    return new DialogEpassUpgradeBinding(root);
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
    // The message carries the full resource name rather than the raw integer id, which makes the
    // missing view identifiable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
