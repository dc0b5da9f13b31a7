/*
 * Binds fragment_act_live_player, whose root holds a single detail view that carries all the other
 * views. The constructor finds detail below the FrameLayout root and wraps it in Detail. Detail
 * looks up twenty-one views below the detail LinearLayout, then wraps the headerBinding view in
 * HeaderBindingViews, which finds one image below it. Each level searches only its own subtree
 * through the shared static required, so a missing or mistyped view at any depth aborts the whole
 * binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.telvavia.phone.advice.R;

/**
 * View binding for fragment_act_live_player.
 */
public final class FragmentActLivePlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The only access path to this layout's views; the outer binding has no other view fields.
   */
  @NonNull
  public final Detail detail;

  private FragmentActLivePlayerBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.detail = new Detail(required(root, R.id.detail));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentActLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated fragment_act_live_player; a missing view fails with its resource name. */
  @NonNull
  public static FragmentActLivePlayerBinding bind(@NonNull View root) {
    return new FragmentActLivePlayerBinding(root);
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
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Holds the views under the detail LinearLayout; the outer constructor builds it from the view
   * found by id detail.
   */
  public static final class Detail {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout bottomPanel;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final LottieAnimationView confettiAnimation;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView giftIcon;

    /**
     * This and the other View-typed fields, including the two animation views, are not cast, so
     * their widget class is not checked.
     */
    @NonNull
    public final View iconEighth;

    @NonNull
    public final View iconFifth;

    @NonNull
    public final View iconSecond;

    @NonNull
    public final View iconSeventh;

    @NonNull
    public final View iconThird;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final View loadingAnimation;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final View pulseAnimation;

    @NonNull
    public final ImageView starIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final HeaderBindingViews headerBinding;

    Detail(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Searches start from the detail root, so a view with the same id outside detail in the
      // outer layout would not be returned.
      this.avatarImage = (ImageView) required(root, R.id.avatarImage);
      this.bottomPanel = (LinearLayout) required(root, R.id.bottomPanel);
      this.buttonText = (TextView) required(root, R.id.buttonText);
      // Requires the Lottie widget class; a plain ImageView with this id fails the cast.
      this.confettiAnimation = (LottieAnimationView) required(root, R.id.confettiAnimation);
      this.discountText = (TextView) required(root, R.id.discountText);
      this.emptyStateLayout = (LinearLayout) required(root, R.id.emptyStateLayout);
      this.footerLayout = (LinearLayout) required(root, R.id.footerLayout);
      this.giftIcon = (ImageView) required(root, R.id.giftIcon);
      this.iconEighth = required(root, R.id.iconEighth);
      this.iconFifth = required(root, R.id.iconFifth);
      this.iconSecond = required(root, R.id.iconSecond);
      this.iconSeventh = required(root, R.id.iconSeventh);
      this.iconThird = required(root, R.id.iconThird);
      this.labelText = (TextView) required(root, R.id.labelText);
      this.leftPanel = (LinearLayout) required(root, R.id.leftPanel);
      this.loadingAnimation = required(root, R.id.loadingAnimation);
      this.originalPriceText = (TextView) required(root, R.id.originalPriceText);
      this.priceText = (TextView) required(root, R.id.priceText);
      this.pulseAnimation = required(root, R.id.pulseAnimation);
      this.starIcon = (ImageView) required(root, R.id.starIcon);
      this.titleText = (TextView) required(root, R.id.titleText);
      // Built after all other Detail fields; the header's image is searched only below the
      // headerBinding view.
      this.headerBinding = new HeaderBindingViews(required(root, R.id.headerBinding));
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }

    /**
     * Holds the one image of the headerBinding subtree, nested inside Detail.
     */
    public static final class HeaderBindingViews {
      @NonNull
      public final LinearLayout root;

      @NonNull
      public final ImageView image;

      HeaderBindingViews(@NonNull View root) {
        // The headerBinding view must be a LinearLayout, or this cast throws.
        this.root = (LinearLayout) root;
        // Only the headerBinding subtree is searched, so another view with id image elsewhere in
        // detail is not returned.
        this.image = (ImageView) required(root, R.id.image);
      }

      @NonNull
      public LinearLayout getRoot() {
        return root;
      }
    }
  }
}
