package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CardListBinding implements ViewBinding {
  public final CardView rootView;

  public final RecyclerView recyclerView;

  /**
   * Arguments are stored unchecked, so nothing verifies that recyclerView lies inside rootView.
   */
  public CardListBinding(CardView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
