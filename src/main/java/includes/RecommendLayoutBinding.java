package includes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for recommend_layout: the recommended-astrologers card of the dosha screens.
 */
public final class RecommendLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /** The recommended-astrologers card (typed as the dosha screens read it). */
  @NonNull
  public final View email;

  /** The "view all" action of the card. */
  @NonNull
  public final View handler;

  /** The card's heading. */
  @NonNull
  public final View settings;

  /** The card's line of text under the heading. */
  @NonNull
  public final View type;

  /** The horizontal list of recommended astrologers. */
  @NonNull
  public final View provider;

  private RecommendLayoutBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.email = required(root, R.id.email);
    this.handler = required(root, R.id.handler);
    this.settings = required(root, R.id.settings);
    this.type = required(root, R.id.type);
    this.provider = required(root, R.id.provider);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated recommend_layout; a missing view fails with its resource name. */
  @NonNull
  public static RecommendLayoutBinding bind(@NonNull View root) {
    return new RecommendLayoutBinding(root);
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
