/*
 * Binds the date_slots_bottom_sheet layout, whose root must be a FrameLayout. It holds three
 * RecyclerViews for durations, time slots and dates, a confirm button and a progress bar.
 * Construction looks up each view below the root and throws on the first id missing. A returned
 * binding therefore always has all five views set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for date_slots_bottom_sheet.
 */
public final class DateSlotsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvSessionDuration;

  @NonNull
  public final RecyclerView rvSessionSlots;

  @NonNull
  public final RecyclerView rvSessionDate;

  @NonNull
  public final Button btnConfirmSlot;

  @NonNull
  public final ProgressBar slotsProgress;

  private DateSlotsBottomSheetBinding(@NonNull View root) {
    // If the root is not a FrameLayout, this cast throws ClassCastException before any lookup is
    // made.
    this.root = (FrameLayout) root;
    // Lookups run in field order, so a missing rvSessionDuration is reported before the slot list,
    // date list, button or progress bar are checked.
    this.rvSessionDuration = (RecyclerView) required(root, R.id.rvSessionDuration);
    this.rvSessionSlots = (RecyclerView) required(root, R.id.rvSessionSlots);
    this.rvSessionDate = (RecyclerView) required(root, R.id.rvSessionDate);
    this.btnConfirmSlot = (Button) required(root, R.id.btnConfirmSlot);
    this.slotsProgress = (ProgressBar) required(root, R.id.slotsProgress);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateSlotsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateSlotsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Adding the root to it happens below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.date_slots_bottom_sheet, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated date_slots_bottom_sheet; a missing view fails with its resource name. */
  @NonNull
  public static DateSlotsBottomSheetBinding bind(@NonNull View root) {
    return new DateSlotsBottomSheetBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each child and its subtree are searched in index order. The first view found with the id
        // is returned, and later children are not searched.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The failure message names the missing id by its resource name. An id that the resources do
    // not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
