/*
 * Binds free_five_thankyou. Its FrameLayout root holds heading, title, subtitle, body, message and
 * timer texts, badge and thumbnail images, a progress bar, a contact layout, an inner LinearLayout
 * with id rootLayout, and a toolbar block. The constructor resolves each view through required and
 * wraps the toolbar block in the nested ToolbarBindingViews. That class runs the same required
 * against the block to find its Toolbar and subtitle view. An absent id anywhere, including inside
 * the toolbar block, makes bind throw.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for free_five_thankyou.
 */
public final class FreeFiveThankyouBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is an inner view found by id and is distinct from root. getRoot returns the FrameLayout,
   * not this field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ToolbarBindingViews toolbarBinding;

  private FreeFiveThankyouBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.badgeImage = (ImageView) required(root, R.id.badgeImage);
    this.bodyText = (TextView) required(root, R.id.bodyText);
    this.contactLayout = (LinearLayout) required(root, R.id.contactLayout);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.messageText = (TextView) required(root, R.id.messageText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.thumbnailImage = (ImageView) required(root, R.id.thumbnailImage);
    this.timerText = (TextView) required(root, R.id.timerText);
    this.titleText = (TextView) required(root, R.id.titleText);
    // The toolbar view is found first and then searched again from itself, so secondaryToolbar and
    // subtitleView must sit below it rather than elsewhere in the screen.
    this.toolbarBinding = new ToolbarBindingViews(required(root, R.id.toolbarBinding));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FreeFiveThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeFiveThankyouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params. Attachment depends on the flag, and true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.free_five_thankyou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated free_five_thankyou; a missing view fails with its resource name. */
  @NonNull
  public static FreeFiveThankyouBinding bind(@NonNull View root) {
    return new FreeFiveThankyouBinding(root);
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
   * Works as a nested binding for the toolbar block but does not implement ViewBinding. Its
   * getRoot is a plain method, and its fields are set once in the constructor.
   */
  public static final class ToolbarBindingViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar secondaryToolbar;

    @NonNull
    public final TextView subtitleView;

    ToolbarBindingViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // Calls the enclosing class's static required. The toolbar root itself is left out of the
      // search, so the block's own id cannot satisfy these lookups.
      this.secondaryToolbar = (Toolbar) required(root, R.id.secondaryToolbar);
      this.subtitleView = (TextView) required(root, R.id.subtitleView);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
