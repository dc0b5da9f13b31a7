/*
 * Binds the feedback_bottom_sheet layout the same way: inflate creates the view tree, bind wraps
 * it, and the constructor fills each field with one required lookup under the root FrameLayout.
 * Lookups run in field order, and the first missing or mistyped view aborts construction with an
 * exception, so no partly bound object is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.KanhiyaRatingBar;

/**
 * View binding for feedback_bottom_sheet.
 */
public final class FeedbackBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbAnonymous;

  @NonNull
  public final LinearLayout clRating;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final FrameLayout flBottomSheet;

  @NonNull
  public final ImageView ivAstroProfilePic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View progressCashback;

  @NonNull
  public final KanhiyaRatingBar ratingBar;

  @NonNull
  public final TextView tvAstrologerName;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvThankYou;

  @NonNull
  public final TextView tvTitle;

  private FeedbackBottomSheetBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // btnSubmit is looked up as a TextView, so any TextView subclass, a Button included, also
    // passes the cast.
    this.btnSubmit = (TextView) required(root, R.id.btnSubmit);
    this.cbAnonymous = (CheckBox) required(root, R.id.cbAnonymous);
    this.clRating = (LinearLayout) required(root, R.id.clRating);
    this.etFeedback = (EditText) required(root, R.id.etFeedback);
    this.flBottomSheet = (FrameLayout) required(root, R.id.flBottomSheet);
    this.ivAstroProfilePic = (ImageView) required(root, R.id.ivAstroProfilePic);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    // progressCashback is kept as a plain View, so the layout may use any view class under that
    // id.
    this.progressCashback = required(root, R.id.progressCashback);
    // The rating bar must be a KanhiyaRatingBar or a subclass of it; any other view class under
    // this id throws ClassCastException.
    this.ratingBar = (KanhiyaRatingBar) required(root, R.id.ratingBar);
    this.tvAstrologerName = (TextView) required(root, R.id.tvAstrologerName);
    this.tvSource = (TextView) required(root, R.id.tvSource);
    this.tvThankYou = (TextView) required(root, R.id.tvThankYou);
    this.tvTitle = (TextView) required(root, R.id.tvTitle);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching, when asked, is done by addView below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.feedback_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated feedback_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static FeedbackBottomSheetBinding bind(@NonNull View root) {
    return new FeedbackBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child whose subtree holds the id wins, so duplicate ids resolve to the
        // earliest child in layout order.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child holds the id or root has no children; the thrown message carries the
    // full resource name rather than the int id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
