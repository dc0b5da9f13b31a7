package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final RecyclerView ib2IbReportBugCustomListRecyclerView;

  /**
   * Both arguments are stored unchecked. Nothing here rejects null or verifies that the
   * RecyclerView sits inside rootView.
   */
  public FrameRecyclerBinding(FrameLayout rootView,
      RecyclerView ib2IbReportBugCustomListRecyclerView) {
    this.rootView = rootView;
    this.ib2IbReportBugCustomListRecyclerView = ib2IbReportBugCustomListRecyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
