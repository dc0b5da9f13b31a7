/*
 * Binds campaign_astrologer_card to sixteen typed fields, the root and fifteen views below it. It
 * offers only a two-argument inflate that never attaches, and no public constructor, so every
 * instance comes through bind. Its required searches with findViewById from root and rejects a hit
 * on root itself, so the root's own id never counts as a child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for campaign_astrologer_card, one astrologer of a campaign list: photo with status
 * dot, name, languages, experience, the struck and the offer charge, rating or category, and the
 * offer badge.
 */
public final class CampaignAstrologerCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Held as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View cardON;

  @NonNull
  public final View cardOf;

  @NonNull
  public final ImageView imageView;

  /**
   * The cast requires an ImageView under R.id.tvAstroName; any other type throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvAstroName;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final ImageView ivLOgo;

  /**
   * Cast to the shimmer library's ShimmerFrameLayout, so the layout must use that class under this
   * id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOffer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final TextView tvWorkplace;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView strike;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvAst;

  private CampaignAstrologerCardBinding(@NonNull View root) {
    // Fails with ClassCastException unless the root is a LinearLayout.
    this.root = (LinearLayout) root;
    this.cardON = required(root, R.id.cardON);
    this.cardOf = required(root, R.id.cardOf);
    this.imageView = (ImageView) required(root, R.id.imageView);
    this.tvAstroName = (ImageView) required(root, R.id.tvAstroName);
    this.tvEducation = (TextView) required(root, R.id.tvEducation);
    this.ivLOgo = (ImageView) required(root, R.id.ivLOgo);
    this.shimmerOffer = (ShimmerFrameLayout) required(root, R.id.shimmerOffer);
    this.tvLocation = (TextView) required(root, R.id.tvLocation);
    this.imgGender = (ImageView) required(root, R.id.imgGender);
    this.tvWorkplace = (TextView) required(root, R.id.tvWorkplace);
    this.tvExperience = (TextView) required(root, R.id.tvExperience);
    this.tvTime = (TextView) required(root, R.id.tvTime);
    this.strike = (TextView) required(root, R.id.strike);
    this.tvRating = (TextView) required(root, R.id.tvRating);
    this.tvAst = (TextView) required(root, R.id.tvAst);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /** Inflated without attaching, parent giving the layout params. */
  @NonNull
  public static CampaignAstrologerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Parent may be null; when given it only shapes the root's layout params, since this never
    // attaches and adding the root to a container is left to the caller.
    return bind(inflater.inflate(R.layout.campaign_astrologer_card, parent, false));
  }

  /** Binds the inflated campaign_astrologer_card; a missing view fails with its resource name. */
  @NonNull
  public static CampaignAstrologerCardBinding bind(@NonNull View root) {
    return new CampaignAstrologerCardBinding(root);
  }

  /** The view with the given id below root. */
  static View required(View root, int id) {
    // findViewById checks root first and then its subtree depth-first, returning the first match.
    View view = root.findViewById(id);
    // A hit on root means the id belongs to root rather than to a child; it is treated like an
    // absent view and throws with the resource name.
    if (view == null || view == root) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return view;
  }
}
