/*
 * Exposes the views of the dialog_consultation_rating layout as typed final fields: an image, six
 * text views, a rating bar, an edit text and two buttons. The flow runs from inflate through bind
 * to the private constructor, which casts the root to FrameLayout and resolves each child through
 * required in the order written. Construction stops at the first absent child with a
 * NullPointerException naming it, so no partly bound instance is returned.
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
 * View binding for dialog_consultation_rating.
 */
public final class DialogConsultationRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView astrologerImage;

  @NonNull
  public final TextView astrologerNameText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView consultationInfoText;

  @NonNull
  public final TextView feedbackNoteText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText reviewEditText;

  @NonNull
  public final TextView subheadingText;

  @NonNull
  public final Button submitButton;

  /**
   * If both subheadingText and submitButton are absent, the error names subheadingText, since it
   * is looked up first.
   */
  private DialogConsultationRatingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.astrologerImage = (ImageView) required(root, R.id.astrologerImage);
    this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
    this.cancelButton = (Button) required(root, R.id.cancelButton);
    this.consultationInfoText = (TextView) required(root, R.id.consultationInfoText);
    this.feedbackNoteText = (TextView) required(root, R.id.feedbackNoteText);
    this.footerText = (TextView) required(root, R.id.footerText);
    this.headingText = (TextView) required(root, R.id.headingText);
    // A view with this id that is not a RatingBar throws ClassCastException rather than the
    // missing-view error.
    this.ratingBar = (RatingBar) required(root, R.id.ratingBar);
    this.reviewEditText = (EditText) required(root, R.id.reviewEditText);
    this.subheadingText = (TextView) required(root, R.id.subheadingText);
    this.submitButton = (Button) required(root, R.id.submitButton);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogConsultationRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so layout_ attributes on the layout's root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsultationRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_consultation_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated dialog_consultation_rating; a missing view fails with its resource name. */
  @NonNull
  public static DialogConsultationRatingBinding bind(@NonNull View root) {
    return new DialogConsultationRatingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // Only a ViewGroup root is searched; any other root goes straight to the throw below, since it
    // has no children to look in.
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
