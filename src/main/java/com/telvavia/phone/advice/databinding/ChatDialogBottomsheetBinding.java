/*
 * Inflates or binds the chat bottom sheet layout and exposes its frame root, image card and
 * camera, gallery and document views as fields. Both inflate methods lead to bind, which builds
 * the binding. The constructor looks each view up through required and fails on the first one
 * missing.
 */
package com.telvavia.phone.advice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for chat_dialog_bottomsheet.
 */
public final class ChatDialogBottomsheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView cvImages;

  @NonNull
  public final View chatCam;

  @NonNull
  public final View chatGallery;

  @NonNull
  public final View chatDocview;

  private ChatDialogBottomsheetBinding(@NonNull View root) {
    // The root must be a FrameLayout; any other view type throws ClassCastException here.
    this.root = (FrameLayout) root;
    this.cvImages = (CardView) required(root, R.id.cv_images);
    this.chatCam = required(root, R.id.chat_cam);
    this.chatGallery = required(root, R.id.chat_gallery);
    this.chatDocview = required(root, R.id.chat_docview);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChatDialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent still supplies layout params; attaching, when
    // asked, is a separate addView.
    View root = inflater.inflate(R.layout.chat_dialog_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated chat_dialog_bottomsheet; a missing view fails with its resource name. */
  @NonNull
  public static ChatDialogBottomsheetBinding bind(@NonNull View root) {
    return new ChatDialogBottomsheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById on each child searches that child and its descendants, returning the first
        // match in child order.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when root is not a group or no child holds the id; the message carries the resource
    // name of that id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
