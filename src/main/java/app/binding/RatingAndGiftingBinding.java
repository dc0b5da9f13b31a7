/*
 * Holds typed references to the rating_and_gifting views: two RecyclerViews, five TextViews, two
 * images, a ProgressBar and two plain View groups. Inflation goes through inflate, which calls
 * bind and so the constructor. There each id is resolved by required in field declaration order
 * and cast to its field's class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for rating_and_gifting.
 */
public final class RatingAndGiftingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View groupRecharge;

  @NonNull
  public final View groupWalletBalance;

  @NonNull
  public final ImageView ivAstroImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TextView tvBlessingMessage;

  @NonNull
  public final TextView tvCashbackMessage;

  @NonNull
  public final TextView tvRechargeAndSend;

  @NonNull
  public final TextView tvSendGift;

  @NonNull
  public final TextView tvWalletBalance;

  private RatingAndGiftingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // groupRecharge and groupWalletBalance keep the plain View type, so only View methods such as
    // setVisibility are available without a cast.
    this.groupRecharge = required(root, R.id.groupRecharge);
    this.groupWalletBalance = required(root, R.id.groupWalletBalance);
    this.ivAstroImage = (ImageView) required(root, R.id.ivAstroImage);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    // Both lists are only located here. This binding sets no adapter or layout manager on them, so
    // the caller must supply these before any items show.
    this.rvGifts = (RecyclerView) required(root, R.id.rvGifts);
    this.rvRecharge = (RecyclerView) required(root, R.id.rvRecharge);
    this.tvBlessingMessage = (TextView) required(root, R.id.tvBlessingMessage);
    this.tvCashbackMessage = (TextView) required(root, R.id.tvCashbackMessage);
    this.tvRechargeAndSend = (TextView) required(root, R.id.tvRechargeAndSend);
    this.tvSendGift = (TextView) required(root, R.id.tvSendGift);
    this.tvWalletBalance = (TextView) required(root, R.id.tvWalletBalance);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static RatingAndGiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The root therefore gets
    // no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingAndGiftingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned tree is not in parent's hierarchy unless
    // the branch below adds it.
    View root = inflater.inflate(R.layout.rating_and_gifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated rating_and_gifting; a missing view fails with its resource name. */
  @NonNull
  public static RatingAndGiftingBinding bind(@NonNull View root) {
    return new RatingAndGiftingBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Returns the first hit across children in order. A deeper match inside an earlier child
        // beats a direct match in a later one.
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
