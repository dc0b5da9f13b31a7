/*
 * Gives typed access to the views of the xq_faq layout: an arrow image, a question container and
 * the question and answer texts. Inflating or binding an existing tree both run the private
 * constructor, which finds each view below the root by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for xq_faq.
 */
public final class XQFaqBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View layoutQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * layoutQuestion is kept as a plain View, so any widget type with that id binds. The other three
   * must match their casts or construction throws ClassCastException.
   */
  private XQFaqBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivArrow = (ImageView) required(root, R.id.ivArrow);
    this.layoutQuestion = required(root, R.id.layoutQuestion);
    this.tvAnswer = (TextView) required(root, R.id.tvAnswer);
    this.tvQuestion = (TextView) required(root, R.id.tvQuestion);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static XQFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XQFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; adding happens below when asked, with a non-null
    // parent.
    View root = inflater.inflate(R.layout.xq_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated xq_faq; a missing view fails with its resource name. */
  @NonNull
  public static XQFaqBinding bind(@NonNull View root) {
    return new XQFaqBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child is searched together with its subtree, in index order; the first hit ends the
        // search.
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
