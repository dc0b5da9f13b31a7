package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for horizontal_video_item.
 */
public final class HorizontalVideoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView categoryNameText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ViewGroup itemLayout;

  @NonNull
  public final TextView publishDateText;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final TextView titleText;

  private HorizontalVideoItemBinding(@NonNull View root) {
    this.root = (RelativeLayout) root;
    this.categoryNameText = (TextView) required(root, R.id.categoryNameText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.itemLayout = (LinearLayout) required(root, R.id.itemLayout);
    this.publishDateText = (TextView) required(root, R.id.publishDateText);
    this.thumbnailImage = (ImageView) required(root, R.id.thumbnailImage);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  /** A video of a category row (VerticalAdapter): its root is the tappable item layout. */
  public HorizontalVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnailImage, @NonNull RelativeLayout itemLayout, @NonNull TextView publishDateText, @NonNull TextView titleText, @NonNull TextView descriptionText) {
    this.thumbnailImage = thumbnailImage;
    this.root = rootView;
    this.publishDateText = publishDateText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    // A video of a category row (VerticalAdapter) shows no category name; it stays null there.
    this.categoryNameText = rootView.findViewById(R.id.categoryNameText);
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated horizontal_video_item; a missing view fails with its resource name. */
  @NonNull
  public static HorizontalVideoItemBinding bind(@NonNull View root) {
    return new HorizontalVideoItemBinding(root);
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
