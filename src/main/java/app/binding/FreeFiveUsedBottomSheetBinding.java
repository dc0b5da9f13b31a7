/*
 * Binds free_five_used_bottom_sheet: a FrameLayout root with content and actions layouts, a close
 * icon, a LoaderChip, a RecyclerView of astrologers, and title, message, second-opinion and yes
 * texts. Both inflate overloads end in bind, whose constructor resolves the nine child fields
 * through this file's required. A layout that lacks any of these ids, or holds a different class
 * at one, fails at bind rather than when the view is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.LoaderChip;

/**
 * View binding for free_five_used_bottom_sheet.
 */
public final class FreeFiveUsedBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LoaderChip loaderChip;

  @NonNull
  public final RecyclerView rvPopularAstrologers;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSecondOpinion;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  private FreeFiveUsedBottomSheetBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.actionsLayout = (LinearLayout) required(root, R.id.actionsLayout);
    this.contentLayout = (LinearLayout) required(root, R.id.contentLayout);
    this.ivClose = (ImageView) required(root, R.id.ivClose);
    // The view at this id must be a LoaderChip or a subclass for the cast to succeed.
    this.loaderChip = (LoaderChip) required(root, R.id.loaderChip);
    this.rvPopularAstrologers = (RecyclerView) required(root, R.id.rvPopularAstrologers);
    this.tvMessage = (TextView) required(root, R.id.tvMessage);
    this.tvSecondOpinion = (TextView) required(root, R.id.tvSecondOpinion);
    this.tvTitle = (TextView) required(root, R.id.tvTitle);
    this.tvYes = (TextView) required(root, R.id.tvYes);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeFiveUsedBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeFiveUsedBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_five_used_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null here. attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_five_used_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveUsedBottomSheetBinding bind(@NonNull View root) {
    return new FreeFiveUsedBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The search follows child index order, so if two children's subtrees both hold the id,
        // the view in the lower-indexed child is returned.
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
