/*
 * Wraps the frame_recycler layout: a FrameLayout root with one RecyclerView, found by
 * R.id.listView and stored under two field names that share the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

public final class FrameRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView ib2IbReportBugCustomListRecyclerView;

  // The same list under the name the screens read it by.
  public final RecyclerView listView;

  public FrameRecyclerBinding(FrameLayout rootView,
      RecyclerView ib2IbReportBugCustomListRecyclerView) {
    this.rootView = rootView;
    this.ib2IbReportBugCustomListRecyclerView = ib2IbReportBugCustomListRecyclerView;
    this.listView = ib2IbReportBugCustomListRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.frame_recycler: the root and the list in it. */
  public static FrameRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.frame_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A root that is not a FrameLayout throws ClassCastException; an absent list id gives null,
    // stored unchecked in both list fields.
    return new FrameRecyclerBinding((FrameLayout) root, (RecyclerView) root.findViewById(R.id.listView));
  }
}
