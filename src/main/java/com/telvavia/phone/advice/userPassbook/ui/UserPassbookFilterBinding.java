/*
 * Inflates the passbook filter layout and looks up its named child views once, exposing them as
 * typed final fields. inflate builds the view tree and passes it to bind, whose constructor finds
 * each child with required and casts it. The first id not found throws NullPointerException
 * carrying that id's resource name, and a view of the wrong widget type throws ClassCastException.
 */
package com.telvavia.phone.advice.userPassbook.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for user_passbook_filter.
 */
public final class UserPassbookFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button btnApplyFilter;

  @NonNull
  public final LinearLayout flBottomSheet;

  @NonNull
  public final View progressCashback;

  @NonNull
  public final RecyclerView rvFilterCategoriesList;

  @NonNull
  public final TextView tvClearFilter;

  private UserPassbookFilterBinding(@NonNull View root) {
    // The root itself is cast unchecked, so binding a view whose root is not a FrameLayout fails
    // here.
    this.root = (FrameLayout) root;
    this.btnApplyFilter = (Button) required(root, R.id.btnApplyFilter);
    this.flBottomSheet = (LinearLayout) required(root, R.id.flBottomSheet);
    this.progressCashback = required(root, R.id.progressCashback);
    this.rvFilterCategoriesList = (RecyclerView) required(root, R.id.rvFilterCategoriesList);
    this.tvClearFilter = (TextView) required(root, R.id.tvClearFilter);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserPassbookFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPassbookFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's root, not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.user_passbook_filter, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated user_passbook_filter; a missing view fails with its resource name. */
  @NonNull
  public static UserPassbookFilterBinding bind(@NonNull View root) {
    return new UserPassbookFilterBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Each direct child's subtree is searched in order, so with a repeated id the match under
      // the earliest child wins.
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
