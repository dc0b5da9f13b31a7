/*
 * Exposes the views of the dialog_rate_review_new layout as typed final fields: six image views,
 * two text views, an edit text, a plain view and two buttons. The inflate overloads build the tree
 * and call bind, whose private constructor casts the root to FrameLayout and resolves every child
 * by id through required in the order written. An absent child throws NullPointerException naming
 * its resource, and a child of the wrong class throws ClassCastException, so a binding holds all
 * twelve views or is never created.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for dialog_rate_review_new.
 */
public final class DialogRateReviewNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView astroImage;

  @NonNull
  public final TextView astrologerName;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View ratingPrompt;

  @NonNull
  public final TextView reviewCheckbox;

  @NonNull
  public final EditText reviewInput;

  @NonNull
  public final ImageView starFive;

  @NonNull
  public final ImageView starFour;

  @NonNull
  public final ImageView starOne;

  @NonNull
  public final ImageView starThree;

  @NonNull
  public final ImageView starTwo;

  @NonNull
  public final Button submitButton;

  private DialogRateReviewNewBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.astroImage = (ImageView) required(root, R.id.astroImage);
    this.astrologerName = (TextView) required(root, R.id.astrologerName);
    this.closeButton = (Button) required(root, R.id.closeButton);
    // This lookup has no cast, so any view class with this id satisfies the field.
    this.ratingPrompt = required(root, R.id.ratingPrompt);
    // Cast to TextView, so any TextView subclass with this id is accepted.
    this.reviewCheckbox = (TextView) required(root, R.id.reviewCheckbox);
    this.reviewInput = (EditText) required(root, R.id.reviewInput);
    // The star images are looked up in the order written, starting with starFive, so if several
    // stars are missing the error names the first one reached in that order.
    this.starFive = (ImageView) required(root, R.id.starFive);
    this.starFour = (ImageView) required(root, R.id.starFour);
    this.starOne = (ImageView) required(root, R.id.starOne);
    this.starThree = (ImageView) required(root, R.id.starThree);
    this.starTwo = (ImageView) required(root, R.id.starTwo);
    this.submitButton = (Button) required(root, R.id.submitButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRateReviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateReviewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root is added by hand below; a given
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_rate_review_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_rate_review_new; a missing view fails with its resource name. */
  @NonNull
  public static DialogRateReviewNewBinding bind(@NonNull View root) {
    return new DialogRateReviewNewBinding(root);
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
    // Reached when root is not a ViewGroup or none of its child subtrees holds the id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
