/*
 * Gives typed access to the views of the yogi_mall_list_search layout: a close button, an
 * empty-state text, an image, a product RecyclerView, a search field and a LinearLayout container.
 * Inflating or binding an existing tree both end in the private constructor, which resolves each
 * view by id below the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for yogi_mall_list_search.
 */
public final class YogiMallListSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView freeImage;

  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout snackBarContainer;

  /**
   * Six lookups run in field order. The first id not found throws, naming the id, and a view of
   * another widget type than its field throws ClassCastException.
   */
  private YogiMallListSearchBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.closeButton = (Button) required(root, R.id.closeButton);
    this.emptyText = (TextView) required(root, R.id.emptyText);
    this.freeImage = (ImageView) required(root, R.id.freeImage);
    this.productRecycler = (RecyclerView) required(root, R.id.productRecycler);
    this.searchEditText = (EditText) required(root, R.id.searchEditText);
    this.snackBarContainer = (LinearLayout) required(root, R.id.snackBarContainer);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static YogiMallListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YogiMallListSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params for that
    // parent. The add below is done only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.yogi_mall_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated yogi_mall_list_search; a missing view fails with its resource name. */
  @NonNull
  public static YogiMallListSearchBinding bind(@NonNull View root) {
    return new YogiMallListSearchBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Child subtrees are searched in index order: with the id under children 0 and 2, child 0's
      // view is returned.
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
