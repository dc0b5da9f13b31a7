package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bottomsheet_follow_list.
 */
public final class BottomsheetFollowListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView executor;

  @NonNull
  public final ConstraintLayout holder;

  @NonNull
  public final TextView queue;

  @NonNull
  public final CardView settings;

  @NonNull
  public final AppCompatImageView store;

  private BottomsheetFollowListBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.executor = (AppCompatImageView) required(root, R.id.executor);
    this.holder = (ConstraintLayout) required(root, R.id.holder);
    this.queue = (TextView) required(root, R.id.queue);
    this.settings = (CardView) required(root, R.id.settings);
    this.store = (AppCompatImageView) required(root, R.id.store);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomsheetFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bottomsheet_follow_list; a missing view fails with its resource name. */
  @NonNull
  public static BottomsheetFollowListBinding bind(@NonNull View root) {
    return new BottomsheetFollowListBinding(root);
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
