/*
 * Binds xiaomi_permission_dialog to a FrameLayout root that holds an allow Button and a close
 * view. The binding is built by inflate or bind through the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for xiaomi_permission_dialog.
 */
public final class XiaomiPermissionDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final View close;

  /**
   * allowButton is cast to Button, while close is kept as a plain View, so any widget type is
   * accepted for close.
   */
  private XiaomiPermissionDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.allowButton = (Button) required(root, R.id.allowButton);
    this.close = required(root, R.id.close);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static XiaomiPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XiaomiPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and attached only when requested.
    View root = inflater.inflate(R.layout.xiaomi_permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated xiaomi_permission_dialog; a missing view fails with its resource name. */
  @NonNull
  public static XiaomiPermissionDialogBinding bind(@NonNull View root) {
    return new XiaomiPermissionDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Example: if root has one child that is itself the close view, findViewById on that child
      // returns the child, because a view matches its own id.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // An unknown id makes getResourceName throw Resources.NotFoundException before this message is
    // built.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
