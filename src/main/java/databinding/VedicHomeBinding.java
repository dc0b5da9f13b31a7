/*
 * Binds vedic_home, a FrameLayout screen combining a MotionLayout, a Lottie arrow animation,
 * background and beat images, greeting, subtitle, description and birth-date texts, a progress
 * bar, a retry layout with its button, a back button and a subscribe text. Every field is set by
 * the private constructor from bind, which inflate calls after inflating. There is no other
 * constructor, so each binding comes from an inflated or supplied view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;

/**
 * View binding for vedic_home.
 */
public final class VedicHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LottieAnimationView arrowAnimation;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView beatImage;

  @NonNull
  public final TextView birthDateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView greetingText;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView subscribeButton;

  @NonNull
  public final TextView subtitleText;

  private VedicHomeBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // The Lottie view is cast like the rest; a layout using another widget for this id fails with
    // a ClassCastException.
    this.arrowAnimation = (LottieAnimationView) required(root, R.id.arrowAnimation);
    this.backButton = (Button) required(root, R.id.backButton);
    this.backgroundImage = (ImageView) required(root, R.id.backgroundImage);
    this.beatImage = (ImageView) required(root, R.id.beatImage);
    this.birthDateText = (TextView) required(root, R.id.birthDateText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.greetingText = (TextView) required(root, R.id.greetingText);
    // motionLayout is found as a descendant of the root, not as the root, so the layout must nest
    // the MotionLayout inside the FrameLayout.
    this.motionLayout = (MotionLayout) required(root, R.id.motionLayout);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    // retryButton and retryLayout are looked up separately; the binding does not record whether
    // the button sits inside the layout.
    this.retryButton = (Button) required(root, R.id.retryButton);
    this.retryLayout = (LinearLayout) required(root, R.id.retryLayout);
    // subscribeButton is a TextView, not a Button, so code using it gets only TextView methods
    // without a cast.
    this.subscribeButton = (TextView) required(root, R.id.subscribeButton);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VedicHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VedicHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vedic_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated vedic_home; a missing view fails with its resource name. */
  @NonNull
  public static VedicHomeBinding bind(@NonNull View root) {
    return new VedicHomeBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // A match in the first child returns at once, so the search cost depends on where the id
      // sits in child order.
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
