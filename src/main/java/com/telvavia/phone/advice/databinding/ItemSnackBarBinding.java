/*
 * Binds the snack bar card layout: a LinearLayout root holding a card, a message text and an
 * action icon, each found by id below the root. bind looks the three views up in order and builds
 * the binding only when all are found. inflate inflates without attaching and then calls bind.
 */
package com.telvavia.phone.advice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavia.phone.advice.R;

/**
 * Binding for R.layout.item_snack_bar, the card that baseCode.utils.SnackBar puts into a Snackbar:
 * the root row, the card, the message and the dismiss icon.
 */
public final class ItemSnackBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CardView cardviewRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ImageView ivAction;

  /**
   * Takes views already found by bind and does no lookup of its own.
   */
  private ItemSnackBarBinding(@NonNull LinearLayout llRoot, @NonNull CardView cardviewRoot,
      @NonNull TextView tvMessage, @NonNull ImageView ivAction) {
    this.llRoot = llRoot;
    this.cardviewRoot = cardviewRoot;
    this.tvMessage = tvMessage;
    this.ivAction = ivAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return llRoot;
  }

  @NonNull
  public static ItemSnackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_snack_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnackBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view break out to the one error path, while id still
    // holds the id that failed.
    missingId: {
      // Lookups run in field order, so if two views are absent the error names the earlier one,
      // for example the card before the message.
      id = R.id.cardview_root;
      CardView cardviewRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRoot == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // Reached only when all three were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemSnackBarBinding((LinearLayout) rootView, cardviewRoot, tvMessage, ivAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
