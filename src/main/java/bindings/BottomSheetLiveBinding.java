/*
 * Binds bm_bottom_sheet_live, a FrameLayout tree holding an invite title, a subtitle, a profile
 * image and close, join and watch buttons. bind runs the constructor, which fetches each view with
 * required in declaration order and casts it. A wrong widget type fails with ClassCastException
 * and an absent id with NullPointerException, and both inflate forms end in bind.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bm_bottom_sheet_live.
 */
public final class BottomSheetLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView inviteTitleText;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button watchButton;

  private BottomSheetLiveBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails here, before any child lookup.
    this.root = (FrameLayout) root;
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.inviteTitleText = (TextView) required(root, R.id.inviteTitleText);
    this.joinButton = (Button) required(root, R.id.joinButton);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.watchButton = (Button) required(root, R.id.watchButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach, so the sheet root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does that, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bm_bottom_sheet_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bm_bottom_sheet_live; a missing view fails with its resource name. */
  @NonNull
  public static BottomSheetLiveBinding bind(@NonNull View root) {
    return new BottomSheetLiveBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // A match under child 0 wins over the same id under child 1, because children are tried in
      // index order and each child's subtree is searched before the next child.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child subtree holds the id, or when root has no children at all.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
