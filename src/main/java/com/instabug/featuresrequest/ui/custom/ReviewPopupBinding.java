/*
 * Inflates the review_popup layout, or binds one already inflated, and finds its back button,
 * title and toolbar below the root. inflate always inflates unattached and, if asked, adds the
 * root to the parent itself. The constructor then runs required for each view, failing on the
 * first one that is missing.
 */
package com.instabug.featuresrequest.ui.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for review_popup.
 */
public final class ReviewPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ReviewPopupBinding(@NonNull View root) {
    // A root that is not a FrameLayout fails here with a ClassCastException.
    this.root = (FrameLayout) root;
    this.backButton = (Button) required(root, R.id.backButton);
    this.titleView = (TextView) required(root, R.id.titleView);
    this.toolbar = (Toolbar) required(root, R.id.toolbar);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the popup root rather than the parent. So attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.review_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated review_popup; a missing view fails with its resource name. */
  @NonNull
  public static ReviewPopupBinding bind(@NonNull View root) {
    return new ReviewPopupBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Children are searched in order, and the first child whose subtree holds the id wins.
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
