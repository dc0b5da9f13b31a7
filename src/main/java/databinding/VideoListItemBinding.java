/*
 * Gives typed access to the views of the video_list_item layout. Callers either inflate the layout
 * (optionally adding it to a parent) or bind a view tree they already hold. Both paths end in the
 * private constructor, which looks up each child by id through required. The public constructor
 * instead takes ready views and does no lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for video_list_item.
 */
public final class VideoListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View cardView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView publishDateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  /**
   * Lookups run in field order, and the first missing id throws before later fields are set. A
   * root that is not a FrameLayout, or a view whose type differs from its field, fails with
   * ClassCastException.
   */
  private VideoListItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cardView = required(root, R.id.cardView);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.publishDateText = (TextView) required(root, R.id.publishDateText);
    this.thumbnailImage = (ImageView) required(root, R.id.thumbnailImage);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  /**
   * Views are stored as given, with no lookup or check. The CardView root fits the FrameLayout
   * field because CardView extends FrameLayout.
   */
  public VideoListItemBinding(@NonNull CardView root, @NonNull ImageView thumbnailImage, @NonNull CardView cardView, @NonNull TextView publishDateText, @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.root = root;
    this.thumbnailImage = thumbnailImage;
    this.cardView = cardView;
    this.publishDateText = publishDateText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params
    // suited to that parent without adding the view. Adding happens below only on request, and
    // then the parent must not be null.
    View root = inflater.inflate(R.layout.video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated video_list_item; a missing view fails with its resource name. */
  @NonNull
  public static VideoListItemBinding bind(@NonNull View root) {
    return new VideoListItemBinding(root);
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
}
