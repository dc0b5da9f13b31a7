/*
 * Inflates mall_wish_list_screen with no parent and binds its views by id into typed fields,
 * wrapping the toolbar view in a new ListingBinding. Each view is reachable under two names,
 * because the constructor copies every argument into a second alias field. Lookups are not
 * checked, so an id absent from the layout gives null in both fields for that view. The
 * ListingBinding itself is always a new object and never null.
 */
package app.binding;

import androidx.annotation.NonNull;

import com.telvavia.phone.advice.R;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import listing.ListingBinding;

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

  /** The names the wish list screen reads the same views by. */
  public final RecyclerView listView, secondListView;
  public final ListingBinding emptyStateBinding;
  public final TextView firstLabelView, secondLabelView, thirdLabelView, titleView;
  public final ImageView imageView;
  public final ConstraintLayout rootLayout;

  /**
   * Arguments are stored unchecked; the second half of the body sets the aliases, for example
   * firstLabelView to extra and titleView to mainCall, so replacing a view here changes both
   * names.
   */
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
    this.listView = recyclerView;
    this.secondListView = secondRecyclerView;
    this.emptyStateBinding = listing;
    this.firstLabelView = extra;
    this.secondLabelView = feature;
    this.thirdLabelView = mainBottomAction;
    this.titleView = mainCall;
    this.imageView = logo;
    this.rootLayout = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /** Inflates mall_wish_list_screen, its toolbar included as listing. */
  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent means the root's layout params are not resolved against a container; callers
    // attach the returned root themselves.
    View root = inflater.inflate(R.layout.mall_wish_list_screen, null, false);
    // Each generic findViewById result is cast to the matching constructor parameter type, so a
    // view of another class under one of these ids throws ClassCastException here.
    return new ListScreenBinding((ConstraintLayout) root,
        root.findViewById(R.id.wish_list_first_label), root.findViewById(R.id.wish_list_empty_image),
        root.findViewById(R.id.wish_list_items), root.findViewById(R.id.wish_list_stock_out),
        new ListingBinding(root.findViewById(R.id.wish_list_toolbar)),
        root.findViewById(R.id.wish_list_second_label), root.findViewById(R.id.wish_list_third_label),
        root.findViewById(R.id.wish_list_empty_action), root.findViewById(R.id.wish_list_scroll));
  }
}
