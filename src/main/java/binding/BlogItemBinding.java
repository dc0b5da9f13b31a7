/*
 * Holds the views of blog_item: an image, title, author and date texts and a card. Instances come
 * either from inflate or bind, which look each view up by id through required, or from the public
 * constructor, which takes views already found and does no lookup or check of its own.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for blog_item.
 */
public final class BlogItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView authorText;

  /**
   * Typed only as View, so whatever view carries the blogCard id is accepted without a cast.
   */
  @NonNull
  public final View blogCard;

  @NonNull
  public final ImageView blogImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  private BlogItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.authorText = (TextView) required(root, R.id.authorText);
    this.blogCard = required(root, R.id.blogCard);
    this.blogImage = (ImageView) required(root, R.id.blogImage);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  /**
   * MaterialCardView is a FrameLayout subclass, so it fits the root field, and ShapeableImageView
   * is an ImageView; the parameter order (image, card, author, date, title) differs from the field
   * order, so arguments must follow this signature.
   */
  public BlogItemBinding(@NonNull MaterialCardView root, @NonNull ShapeableImageView blogImage, @NonNull MaterialCardView blogCard, @NonNull TextView authorText, @NonNull TextView dateText, @NonNull TextView titleText) {
    this.root = root;
    this.blogImage = blogImage;
    this.blogCard = blogCard;
    this.authorText = authorText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated blog_item; a missing view fails with its resource name. */
  @NonNull
  public static BlogItemBinding bind(@NonNull View root) {
    return new BlogItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in order, each child's whole subtree before the next, and
        // findViewById on a child also matches that child itself.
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
