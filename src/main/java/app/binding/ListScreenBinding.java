package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import listing.ListingBinding;

/**
 * Built only through the constructor, which stores its arguments unchecked. listing is a nested
 * binding rather than a view, so its widgets are reached through it.
 */
public final class ListScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView extra;

  public final ImageView logo;

  public final RecyclerView recyclerView;

  public final RecyclerView secondRecyclerView;

  public final ListingBinding listing;

  public final TextView feature;

  public final TextView mainBottomAction;

  public final TextView mainCall;

  public final NestedScrollView scrollView;

  public ListScreenBinding(ConstraintLayout rootView, TextView extra, ImageView logo,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, ListingBinding listing,
      TextView feature, TextView mainBottomAction, TextView mainCall,
      NestedScrollView scrollView) {
    this.rootView = rootView;
    this.extra = extra;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.listing = listing;
    this.feature = feature;
    this.mainBottomAction = mainBottomAction;
    this.mainCall = mainCall;
    this.scrollView = scrollView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
