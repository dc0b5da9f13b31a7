/*
 * Holds typed references to the views of the feedback layout so callers need not look them up by
 * id. Either inflate overload inflates the layout and hands the new root to bind, which runs the
 * private constructor. The constructor looks up each view through required and casts it to its
 * field's type, so the object is built in one pass or not at all. getRoot returns the same
 * FrameLayout the lookups ran against.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for feedback.
 */
public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnCloseImageView;

  @NonNull
  public final Button btnCopyImageView;

  @NonNull
  public final Button btnRateOnPlayStore;

  @NonNull
  public final Button btnSkipTextView;

  @NonNull
  public final Button buttonSubmitButton;

  @NonNull
  public final EditText etRateOnPlayStore;

  @NonNull
  public final TextView feedbackMessage;

  @NonNull
  public final ImageView feedbackRating;

  @NonNull
  public final TextView feedbackTopTitle;

  @NonNull
  public final ImageView img1Star;

  @NonNull
  public final ImageView img2Star;

  @NonNull
  public final ImageView img3Star;

  @NonNull
  public final ImageView img4Star;

  @NonNull
  public final ImageView img5Star;

  @NonNull
  public final LinearLayout playStoreLayout;

  @NonNull
  public final TextView tvRatingText;

  @NonNull
  public final TextView txtOnPlayStore;

  @NonNull
  public final EditText txtRateOnPlayStore;

  @NonNull
  public final View urlTextView;

  @NonNull
  public final View actionView;

  private FeedbackBinding(@NonNull View root) {
    // The root must itself be a FrameLayout; any other view class throws ClassCastException before
    // any child is looked up.
    this.root = (FrameLayout) root;
    // Each lookup takes the first view with that id in child order, and a view of another class
    // than the cast throws ClassCastException, so a layout change must keep ids and view classes
    // in step with these fields.
    this.btnCloseImageView = (Button) required(root, R.id.btn_close);
    this.btnCopyImageView = (Button) required(root, R.id.btnCopy_imageView);
    this.btnRateOnPlayStore = (Button) required(root, R.id.btn_rate_on_play_store);
    this.btnSkipTextView = (Button) required(root, R.id.btn_skip_textview);
    this.buttonSubmitButton = (Button) required(root, R.id.button_submit_button);
    this.etRateOnPlayStore = (EditText) required(root, R.id.etRateOnPlayStore);
    this.feedbackMessage = (TextView) required(root, R.id.feedbackMessage);
    this.feedbackRating = (ImageView) required(root, R.id.feedbackRating);
    this.feedbackTopTitle = (TextView) required(root, R.id.feedbackTopTitle);
    this.img1Star = (ImageView) required(root, R.id.img_1star);
    this.img2Star = (ImageView) required(root, R.id.img_2star);
    this.img3Star = (ImageView) required(root, R.id.img_3star);
    this.img4Star = (ImageView) required(root, R.id.img_4star);
    this.img5Star = (ImageView) required(root, R.id.img_5star);
    this.playStoreLayout = (LinearLayout) required(root, R.id.playStoreLayout);
    this.tvRatingText = (TextView) required(root, R.id.tvRatingText);
    this.txtOnPlayStore = (TextView) required(root, R.id.txtOnPlayStore);
    this.txtRateOnPlayStore = (EditText) required(root, R.id.txtRateOnPlayStore);
    // These two stay plain View with no cast, so any view class under those ids is accepted.
    this.urlTextView = required(root, R.id.urlTextView);
    this.actionView = required(root, R.id.actionView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params, while
    // attaching is done separately below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated feedback; a missing view fails with its resource name. */
  @NonNull
  public static FeedbackBinding bind(@NonNull View root) {
    return new FeedbackBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    // A root that is not a ViewGroup has no children to search, so every lookup falls through and
    // throws.
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child and its whole subtree, so children are searched one
        // subtree at a time; with id X under both child 0 and child 1, the view under child 0 is
        // returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // getResourceName turns the int id into its full package:type/entry name for the message; an
    // id unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
