/*
 * Binds the blog description layout, whose root is a FrameLayout. bind resolves five views
 * directly under the root. It then wraps the view found under toolbarLayout in a ToolbarLayout
 * holder, which resolves the toolbar and its title by searching only below that view. Both levels
 * use the same required method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for blog_discription.
 */
public final class BlogDiscriptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnTalkToAstrologer;

  @NonNull
  public final ImageView ivBlogImage;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvBlogContent;

  @NonNull
  public final TextView tvBlogTitle;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  /**
   * The first missing id throws, and toolbarLayout is resolved last, so its children are searched
   * only after the five direct lookups succeed.
   */
  private BlogDiscriptionBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.btnTalkToAstrologer = (Button) required(root, R.id.btnTalkToAstrologer);
    this.ivBlogImage = (ImageView) required(root, R.id.ivBlogImage);
    this.ivShare = (ImageView) required(root, R.id.ivShare);
    this.tvBlogContent = (TextView) required(root, R.id.tvBlogContent);
    this.tvBlogTitle = (TextView) required(root, R.id.tvBlogTitle);
    // The view found under toolbarLayout must be a LinearLayout, because the holder casts it.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlogDiscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlogDiscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params while bind
    // still receives the root itself.
    View root = inflater.inflate(R.layout.blog_discription, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated blog_discription; a missing view fails with its resource name. */
  @NonNull
  public static BlogDiscriptionBinding bind(@NonNull View root) {
    return new BlogDiscriptionBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Children are searched in index order, each including its subtree, and the first match is
        // returned.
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
   * Holds the toolbar block; its lookups are scoped to its own LinearLayout root, so a toolbar id
   * outside this block is never returned.
   */
  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvToolbarTitle;

    ToolbarLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.toolbar = (Toolbar) required(root, R.id.toolbar);
      this.tvToolbarTitle = (TextView) required(root, R.id.tvToolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
