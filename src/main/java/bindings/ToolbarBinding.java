/*
 * Binds the six views of a review row, taken either from an inflated bindings_toolbar tree by id
 * or from views a caller has already looked up. Both constructors set every final field exactly
 * once. The id path checks that each view is present through required and throws with the missing
 * resource name. The view-taking path checks nothing beyond its casts. inflate feeds bind, which
 * feeds the private constructor.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for bindings_toolbar.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final ImageView chatTypeImage;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView reviewText;

  private ToolbarBinding(@NonNull View root) {
    // The root is cast to FrameLayout even though the field is typed ViewGroup, so the id path
    // accepts only a FrameLayout root while the public constructor takes any group.
    this.root = (FrameLayout) root;
    this.chatTypeImage = (ImageView) required(root, R.id.chatTypeImage);
    this.crownImage = (ImageView) required(root, R.id.crownImage);
    this.dateText = (AppCompatTextView) required(root, R.id.dateText);
    this.nameText = (AppCompatTextView) required(root, R.id.nameText);
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.reviewText = (AppCompatTextView) required(root, R.id.reviewText);
  }

  /** A review row (item_review) as its adapter finds the views; kind 6. */
  public ToolbarBinding(@NonNull ViewGroup root, @NonNull ImageView chatTypeImage, @NonNull ImageView crownImage,
      @NonNull RatingBar ratingBar, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull TextView reviewText, int kind) {
    // The parameters come in a different order from the fields (the rating bar before the three
    // texts), so callers must follow the parameter list. The texts are typed TextView but cast
    // below, so passing a plain TextView throws ClassCastException.
    this.root = root;
    this.chatTypeImage = chatTypeImage;
    this.crownImage = crownImage;
    this.dateText = (AppCompatTextView) dateText;
    this.nameText = (AppCompatTextView) nameText;
    this.ratingBar = ratingBar;
    this.reviewText = (AppCompatTextView) reviewText;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView below.
    View root = inflater.inflate(R.layout.bindings_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated bindings_toolbar; a missing view fails with its resource name. */
  @NonNull
  public static ToolbarBinding bind(@NonNull View root) {
    return new ToolbarBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order, and the first subtree holding the id supplies the
        // view.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a group or no child subtree holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
