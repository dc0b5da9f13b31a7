/*
 * Binds an already-inflated layout made of a LinearLayout root holding a RecyclerView. bind finds
 * the list by id, throws with the id's resource name if it is absent, and otherwise wraps both.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView listView;

  public LinearRecyclerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
    this.rootLayout = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /** Binds an inflated linear_recycler: its LinearLayout root and the list with id listView. */
  @NonNull
  public static LinearRecyclerBinding bind(@NonNull View root) {
    // View.findViewById also checks the root itself, not only its descendants, so a root carrying
    // this id would be returned and then fail the RecyclerView type.
    RecyclerView listView = root.findViewById(com.telvavia.phone.advice.R.id.listView);
    if (listView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + root.getResources().getResourceName(com.telvavia.phone.advice.R.id.listView));
    }
    // The cast requires the passed view to be a LinearLayout.
    return new LinearRecyclerBinding((LinearLayout) root, listView);
  }
}
