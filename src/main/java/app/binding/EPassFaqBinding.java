/*
 * Binds the e_pass_faq layout: a RecyclerView and an included toolbar under a FrameLayout root.
 * The constructor resolves the RecyclerView directly and hands the view found under toolbarLayout
 * to ToolbarBinding.bind. The nested binding is therefore built from that included subtree rather
 * than from this root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for e_pass_faq.
 */
public final class EPassFaqBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private EPassFaqBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    // The included view must exist first: required throws if toolbarLayout is absent, before
    // ToolbarBinding.bind is reached.
    this.toolbarLayout = ToolbarBinding.bind(required(root, R.id.toolbarLayout));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static EPassFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EPassFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the root is then added to parent, which must
    // not be null in that case.
    View root = inflater.inflate(R.layout.e_pass_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated e_pass_faq; a missing view fails with its resource name. */
  @NonNull
  public static EPassFaqBinding bind(@NonNull View root) {
    return new EPassFaqBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Only children are searched, so the root's own id never matches.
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
