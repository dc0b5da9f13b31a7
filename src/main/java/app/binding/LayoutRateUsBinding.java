/*
 * Binds the rate-us review card: a FrameLayout root holding a RatingBar, the review text, a user
 * image and the user's name. The private constructor finds each of the four views below the root
 * with required and stores them in final fields. bind and the inflate overloads all end there, so
 * a holder exists only when all four views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for layout_rate_us.
 */
public final class LayoutRateUsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RatingBar rbUserRating;

  @NonNull
  public final TextView tvReviewText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  private LayoutRateUsBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The RatingBar cast means the layout must use RatingBar or a subclass for this id; any other
    // view fails with ClassCastException.
    this.rbUserRating = (RatingBar) required(root, R.id.rbUserRating);
    this.tvReviewText = (TextView) required(root, R.id.tvReviewText);
    this.userImage = (ImageView) required(root, R.id.userImage);
    this.userName = (TextView) required(root, R.id.userName);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already taken place.
    View root = inflater.inflate(R.layout.layout_rate_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layout_rate_us; a missing view fails with its resource name. */
  @NonNull
  public static LayoutRateUsBinding bind(@NonNull View root) {
    return new LayoutRateUsBinding(root);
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
    // The exception type is NullPointerException, and its message carries the resource name of the
    // missing id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
