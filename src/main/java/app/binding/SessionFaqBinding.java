package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for session_faq. Category chips above the questions of the chosen category.
 */
public final class SessionFaqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView rvTopCategory;

  @NonNull
  public final RecyclerView rvFaq;

  @NonNull
  public final TextView tvNoData;

  private SessionFaqBinding(@NonNull View root) {
    this.root = (LinearLayout) root;
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
    this.rvTopCategory = (RecyclerView) required(root, R.id.rvTopCategory);
    this.rvFaq = (RecyclerView) required(root, R.id.rvFaq);
    this.tvNoData = (TextView) required(root, R.id.tvNoData);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SessionFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.session_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated session_faq; a missing view fails with its resource name. */
  @NonNull
  public static SessionFaqBinding bind(@NonNull View root) {
    return new SessionFaqBinding(root);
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
