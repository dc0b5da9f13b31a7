/*
 * Binds session_rating, a FrameLayout-rooted form with an image, a name text, a rating bar, a
 * review text field and close and submit buttons. The constructor finds each of them once through
 * required in field order, so the first missing id stops binding with a NullPointerException.
 * inflate and bind both end in that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for session_rating.
 */
public final class SessionRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView astrologerImage;

  @NonNull
  public final TextView astrologerName;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText reviewEditText;

  @NonNull
  public final Button submitButton;

  private SessionRatingBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails here with ClassCastException, before any child
    // lookup.
    this.root = (FrameLayout) root;
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.astrologerName = (TextView) required(root, R.id.astrologerName);
    this.closeButton = (Button) required(root, R.id.closeButton);
    // The view with id ratingBar must be a RatingBar or a subclass, or the cast throws
    // ClassCastException.
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.reviewEditText = (EditText) required(root, R.id.reviewEditText);
    this.submitButton = (Button) required(root, R.id.submitButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout parameters. attachToParent true adds the view by hand, so
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.session_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated session_rating; a missing view fails with its resource name. */
  @NonNull
  public static SessionRatingBinding bind(@NonNull View root) {
    return new SessionRatingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is searched through its own subtree in index order, so the lowest-indexed
        // match wins. A non-ViewGroup root always throws.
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
