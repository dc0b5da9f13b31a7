/*
 * Holds typed references to the views of an inflated multi_queue_item tree. inflate creates the
 * tree and passes it to bind, whose private constructor resolves each id through required and
 * casts it to the field's class. The first missing id or mismatched class aborts construction.
 * Fields are final, so a binding is tied to one tree for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for multi_queue_item.
 */
public final class MultiQueueItemBinding implements ViewBinding {
  /**
   * The top-level view itself, which required never searches; rootLayout below is a different view
   * found among its descendants.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView astrologerNameText;

  @NonNull
  public final TextView callChargeText;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final ImageView consultationTypeIcon;

  @NonNull
  public final View consultationTypeStrip;

  @NonNull
  public final TextView expressPassLabel;

  @NonNull
  public final ImageView moreOptionsIcon;

  @NonNull
  public final TextView ongoingStatusText;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout queueDetailsLayout;

  @NonNull
  public final LinearLayout queueNoteLayout;

  @NonNull
  public final TextView queueNoteText;

  @NonNull
  public final TextView queueNumberText;

  @NonNull
  public final LinearLayout queueStatusLayout;

  @NonNull
  public final Button reactivateCallButton;

  @NonNull
  public final Button reactivateChatButton;

  @NonNull
  public final Button rechargeButton;

  @NonNull
  public final Button resumeButton;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView unavailableLabel;

  @NonNull
  public final Button upgradeExpressPassButton;

  @NonNull
  public final TextView waitTimeText;

  /**
   * Every lookup searches from the same root, so field order here only decides which failure is
   * reported first when several ids are absent.
   */
  private MultiQueueItemBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.astrologerNameText = (TextView) required(root, R.id.astrologerNameText);
    this.callChargeText = (TextView) required(root, R.id.callChargeText);
    this.cardLayout = (LinearLayout) required(root, R.id.cardLayout);
    this.consultationTypeIcon = (ImageView) required(root, R.id.consultationTypeIcon);
    // Stored without a cast, so any view class in the layout is accepted for this id and only
    // absence can fail.
    this.consultationTypeStrip = required(root, R.id.consultationTypeStrip);
    this.expressPassLabel = (TextView) required(root, R.id.expressPassLabel);
    this.moreOptionsIcon = (ImageView) required(root, R.id.moreOptionsIcon);
    this.ongoingStatusText = (TextView) required(root, R.id.ongoingStatusText);
    this.profileImage = (ImageView) required(root, R.id.profileImage);
    this.queueDetailsLayout = (LinearLayout) required(root, R.id.queueDetailsLayout);
    this.queueNoteLayout = (LinearLayout) required(root, R.id.queueNoteLayout);
    this.queueNoteText = (TextView) required(root, R.id.queueNoteText);
    this.queueNumberText = (TextView) required(root, R.id.queueNumberText);
    this.queueStatusLayout = (LinearLayout) required(root, R.id.queueStatusLayout);
    this.reactivateCallButton = (Button) required(root, R.id.reactivateCallButton);
    this.reactivateChatButton = (Button) required(root, R.id.reactivateChatButton);
    this.rechargeButton = (Button) required(root, R.id.rechargeButton);
    this.resumeButton = (Button) required(root, R.id.resumeButton);
    this.rootLayout = (LinearLayout) required(root, R.id.rootLayout);
    this.unavailableLabel = (TextView) required(root, R.id.unavailableLabel);
    this.upgradeExpressPassButton = (Button) required(root, R.id.upgradeExpressPassButton);
    this.waitTimeText = (TextView) required(root, R.id.waitTimeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MultiQueueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiQueueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching is
    // deferred to the explicit add below, and the inflated view, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.multi_queue_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated multi_queue_item; a missing view fails with its resource name. */
  @NonNull
  public static MultiQueueItemBinding bind(@NonNull View root) {
    return new MultiQueueItemBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      // Scans direct children in index order; the first whose subtree contains the id supplies the
      // result, so later duplicates are ignored.
      for (int i = 0; i < group.getChildCount(); i++) {
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // Reached when no child subtree has the id or root has no children; the exception message
    // carries the full resource name of the missing id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
