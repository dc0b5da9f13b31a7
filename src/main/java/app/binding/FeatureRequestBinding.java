/*
 * Wraps a list screen rooted in a RelativeLayout that holds a RecyclerView, a toolbar layout and
 * several text views. inflate inflates a layout by numeric resource id with no parent, looks up
 * each child with findViewById and passes the results straight to the constructor, which only
 * stores them. No lookup result is checked, so a missing id leaves null in that field. The nested
 * empty-state binding comes from SharedViewBinding.bindToolbar applied to one found view, and
 * inflate always passes variant 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.instabug.featuresrequest.ui.custom.SharedViewBinding;

public final class FeatureRequestBinding implements ViewBinding {
  // Supplied by the caller; getRoot returns rootLayout for every value.
  public final int variant;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SharedViewBinding emptyStateView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView actionText;

  /**
   * Stores each argument unchanged and accepts any int for variant. Nothing here checks for null.
   */
  public FeatureRequestBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull SharedViewBinding emptyStateView, @NonNull LinearLayout toolbarLayout,
      @NonNull TextView emptyText, @NonNull RelativeLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull ImageView iconImage,
      @NonNull TextView headerText, @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull TextView hintText, @NonNull TextView counterText, @NonNull TextView actionText,
      int variant) {
    this.variant = variant;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.emptyStateView = emptyStateView;
    this.toolbarLayout = toolbarLayout;
    this.emptyText = emptyText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.iconImage = iconImage;
    this.headerText = headerText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.counterText = counterText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (this.variant) {
      default:
      case 0: {
     return rootLayout;
      }
    }
  }

  /** Inflates the koota list layout and binds its views by their ids (variant 0). */
  @NonNull
  public static FeatureRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent with attachToRoot false leaves the root detached and without
    // parent-derived layout params. The caller must add it to a view tree.
    View root = inflater.inflate(2131558435, null, false);
    // Each findViewById result is typed by the constructor parameter it fills. A found view of the
    // wrong class throws ClassCastException here, while a missing one becomes null. The argument
    // order must match the constructor's.
    return new FeatureRequestBinding((RelativeLayout) root, root.findViewById(2131361989), SharedViewBinding.bindToolbar(root.findViewById(2131363017)),
        root.findViewById(2131364143), root.findViewById(2131364261), root.findViewById(2131364436), root.findViewById(2131364791),
        root.findViewById(2131364809), root.findViewById(2131365527), root.findViewById(2131365558), root.findViewById(2131366385),
        root.findViewById(2131366388), root.findViewById(2131366680), root.findViewById(2131366681), 0);
  }

}
