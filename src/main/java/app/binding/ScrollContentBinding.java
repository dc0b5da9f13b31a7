/*
 * Binds a layout of a RelativeLayout root holding header, body and footer texts, a
 * NestedScrollView and an image. inflate looks these up in order, then returns a binding over all
 * five or throws naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView headerText;

  /**
   * The NestedScrollView is a child here, not the root, so getRoot returns the RelativeLayout
   * instead.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * imageView is the last parameter though its field is declared before headerText. The three
   * TextView parameters share a type, so a swap among them still compiles.
   */
  public ScrollContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView footerText, @NonNull TextView headerText,
      @NonNull NestedScrollView scrollView, @NonNull ImageView imageView) {
    this.rootLayout = rootView;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the root is inflated for parent but not added to it.
    View root = inflater.inflate(2131558632, parent, false);
    int id;
    // A failed lookup exits this block with id unchanged since that lookup. For example, if the
    // texts exist but the scroll view does not, the message names the scroll view.
    missingId: {
      id = 2131362654;
      TextView bodyText = ViewBindings.findChildViewById(root, 2131362654);
      if (bodyText != null) {
        id = 2131362655;
        TextView footerText = ViewBindings.findChildViewById(root, 2131362655);
        if (footerText != null) {
          id = 2131362656;
          TextView headerText = ViewBindings.findChildViewById(root, 2131362656);
          if (headerText != null) {
            id = 2131364475;
            NestedScrollView scrollView = ViewBindings.findChildViewById(root, 2131364475);
            if (scrollView != null) {
              id = 2131365143;
              ImageView imageView = ViewBindings.findChildViewById(root, 2131365143);
              if (imageView != null) {
                // The root must be a RelativeLayout for this cast to succeed.
                return new ScrollContentBinding((RelativeLayout) root, bodyText, footerText,
                    headerText, scrollView, imageView);
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
