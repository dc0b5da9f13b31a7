/*
 * Binds the product_faq screen, a FrameLayout with a RecyclerView for the FAQ list and an included
 * toolbar block. The constructor finds the list and the block below the top view. The nested
 * ToolbarLayout then looks up its toolbar and title only inside that block, and a missing id stops
 * binding with the id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for product_faq.
 */
public final class ProductFaqBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  private ProductFaqBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.rvFaq = (RecyclerView) required(root, R.id.rvFaq);
    // The block found here must be a LinearLayout, because ToolbarLayout casts it before searching
    // inside it.
    this.toolbarLayout = new ToolbarLayout(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the top FrameLayout is returned. It joins parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.product_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated product_faq; a missing view fails with its resource name. */
  @NonNull
  public static ProductFaqBinding bind(@NonNull View root) {
    return new ProductFaqBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child whose subtree holds the id wins, so if rvFaq appeared twice the earlier
        // child's copy would be bound.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static final class ToolbarLayout {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * The title id here is toolbarTitle, so the included block must use that id rather than
     * tvTitle.
     */
    ToolbarLayout(@NonNull View root) {
      this.root = (LinearLayout) root;
      this.toolbar = (androidx.appcompat.widget.Toolbar) required(root, R.id.toolbar);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
