/*
 * Binds the review dialog layout, whose root is a FrameLayout. Either inflate call creates the
 * views, and bind resolves eleven of them by id through required, casting each to its widget type.
 * The fields are final and set once, so the binding stays tied to the single root it was created
 * from.
 */
package databinding;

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
 * View binding for astrologer_review_dialog.
 */
public final class AstrologerReviewDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView astrologerImage;

  @NonNull
  public final TextView astrologerNameText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView feedbackLabel;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText reviewInput;

  @NonNull
  public final Button submitButton;

  /**
   * Lookups run in field order; the first missing id throws, and a wrong widget type fails its
   * cast.
   */
  private AstrologerReviewDialogBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
    this.captionText = (TextView) required(root, R.id.captionText);
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.feedbackLabel = (TextView) required(root, R.id.feedbackLabel);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.hintText = (TextView) required(root, R.id.hintText);
    // Any RatingBar subclass satisfies this cast.
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.reviewInput = (EditText) required(root, R.id.reviewInput);
    this.submitButton = (Button) required(root, R.id.submitButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static AstrologerReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrologerReviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params without attaching, so bind
    // gets the FrameLayout root and not parent.
    View root = inflater.inflate(R.layout.astrologer_review_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated astrologer_review_dialog; a missing view fails with its resource name. */
  @NonNull
  public static AstrologerReviewDialogBinding bind(@NonNull View root) {
    return new AstrologerReviewDialogBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child in index order whose subtree holds the id wins.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a ViewGroup or none of its children holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
