/*
 * Holds the views of one layouts_player_item row: author, date, excerpt, source and title texts, a
 * thumbnail image and a clickable layout. One path is bind, reached from inflate, which looks up
 * each view below the inflated root through required. The other is the public constructor, which
 * takes views that were already found. Both paths fill the same seven view fields and the root.
 */
package layouts;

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
import com.telvavia.phone.advice.R;

/**
 * View binding for layouts_player_item.
 */
public final class PlayerItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup root;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView excerptText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /** The blog list row, built by BlogAdapter from the views it looked up; kind is its tag for the row (6). */
  public PlayerItemBinding(@NonNull ViewGroup root, @NonNull TextView dateText, @NonNull TextView excerptText,
      @NonNull TextView titleText, @NonNull TextView authorText, @NonNull TextView sourceText,
      @NonNull ImageView thumbnailImage, @NonNull LinearLayout clickLayout, int kind) {
    // The parameters come in a different order from the fields (date, excerpt, title, author,
    // source), so each is assigned by name, not by position.
    this.root = root;
    this.dateText = dateText;
    this.excerptText = excerptText;
    this.titleText = titleText;
    this.authorText = authorText;
    this.sourceText = sourceText;
    this.thumbnailImage = thumbnailImage;
    this.clickLayout = clickLayout;
  }

  private PlayerItemBinding(@NonNull View root) {
    // The root is only cast to ViewGroup, so any group layout binds. A cast failure or a missing
    // id throws before the binding exists.
    this.root = (ViewGroup) root;
    // Each cast must match the view's real type. For example, an authorText that is not a TextView
    // throws ClassCastException here.
    this.authorText = (TextView) required(root, R.id.authorText);
    this.clickLayout = (LinearLayout) required(root, R.id.clickLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.excerptText = (TextView) required(root, R.id.excerptText);
    this.sourceText = (TextView) required(root, R.id.sourceText);
    this.thumbnailImage = (ImageView) required(root, R.id.thumbnailImage);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return root;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked, so attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layouts_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated layouts_player_item; a missing view fails with its resource name. */
  @NonNull
  public static PlayerItemBinding bind(@NonNull View root) {
    return new PlayerItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // The first child, in order, whose subtree holds the id supplies the view. A child carrying
      // the id itself also matches.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when the root is not a group or no child holds the id. The id is turned into its
    // resource name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
