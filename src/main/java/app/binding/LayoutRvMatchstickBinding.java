/*
 * Binds one matchstick card item: a FrameLayout root with a count text, a frame view and a card
 * image. bind runs the private constructor, which looks up each view once below the root. inflate
 * creates the item from layout_rv_matchstick and hands it to bind.
 */
package app.binding;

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
 * View binding for layout_rv_matchstick.
 */
public final class LayoutRvMatchstickBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cardCountText;

  @NonNull
  public final View cardFrame;

  @NonNull
  public final ImageView cardImage;

  private LayoutRvMatchstickBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cardCountText = (TextView) required(root, R.id.cardCountText);
    // cardFrame is kept as a plain View with no cast, so any view type under that id is accepted;
    // only cardCountText and cardImage are type-checked.
    this.cardFrame = required(root, R.id.cardFrame);
    this.cardImage = (ImageView) required(root, R.id.cardImage);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRvMatchstickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvMatchstickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done by the explicit addView
    // below, when asked.
    View root = inflater.inflate(R.layout.layout_rv_matchstick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layout_rv_matchstick; a missing view fails with its resource name. */
  @NonNull
  public static LayoutRvMatchstickBinding bind(@NonNull View root) {
    return new LayoutRvMatchstickBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child's findViewById checks the child itself first and then its descendants. A
        // direct child carrying the id is therefore returned ahead of any match in later children.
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
