/*
 * Wraps an inflated card_list layout, whose root is a CardView holding one RecyclerView, so
 * callers reach both views through typed fields instead of searching the tree. The list is exposed
 * under two field names that point at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvavia.phone.advice.R;

public final class CardListBinding implements ViewBinding {
  public final CardView rootView;

  public final RecyclerView recyclerView;

  // The same list under the name the screens read it by.
  public final RecyclerView listView;

  public CardListBinding(CardView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.listView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates R.layout.card_list: the root and the list in it. */
  public static CardListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when attachToParent is true, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById gives null if the id is absent, and that null is stored unchecked in both list
    // fields.
    return new CardListBinding((CardView) root, (RecyclerView) root.findViewById(R.id.recyclerView));
  }
}
