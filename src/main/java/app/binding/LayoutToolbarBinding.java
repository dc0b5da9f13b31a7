package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for layout_toolbar, the e-pass payment screen's toolbar: its icon, title, subtitle and action area.
 */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvToolbarSubtitle;

  @NonNull
  public final RelativeLayout rlToolbarAction;

  private LayoutToolbarBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
    this.ivToolbarIcon = (ImageView) required(root, R.id.ivToolbarIcon);
    this.tvToolbarTitle = (TextView) required(root, R.id.tvToolbarTitle);
    this.tvToolbarSubtitle = (TextView) required(root, R.id.tvToolbarSubtitle);
    this.rlToolbarAction = (RelativeLayout) required(root, R.id.rlToolbarAction);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layout_toolbar; a missing view fails with its resource name. */
  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View root) {
    return new LayoutToolbarBinding(root);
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
