/*
 * Binds call_summaries, a FrameLayout tree with a close button, a list, a wait-time text and a
 * view kept as constructor. The inflate overloads build the tree and call bind, whose constructor
 * resolves each view with required. The first id missing below the root ends binding with an
 * exception.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for call_summaries.
 */
public final class CallSummariesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final View constructor;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView waitTimeText;

  private CallSummariesBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.closeButton = (Button) required(root, R.id.closeButton);
    // No cast is applied, so any widget type carrying this id is accepted.
    this.constructor = required(root, R.id.constructor);
    this.recyclerView = (RecyclerView) required(root, R.id.recyclerView);
    this.waitTimeText = (TextView) required(root, R.id.waitTimeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CallSummariesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallSummariesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.call_summaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated call_summaries; a missing view fails with its resource name. */
  @NonNull
  public static CallSummariesBinding bind(@NonNull View root) {
    return new CallSummariesBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each child and its subtree is searched in index order, and the root itself is never
      // matched.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The exception names the id's resource, which tells which view the layout lacks.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
