/*
 * Binds the date_of_birth layout, whose root must be a FrameLayout. The layout holds a name field,
 * a place search field with its progress bar, result list and clear image, country code and flag
 * views, two gender options, and date and time pickers each with their own container and confirm
 * layout. The constructor looks up all 24 views in field order and throws on the first id missing,
 * so a returned binding has every field set. It is built through inflate or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for date_of_birth.
 */
public final class DateOfBirthBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView clearPlaceImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout confirmDateLayout;

  @NonNull
  public final LinearLayout confirmTimeLayout;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final ImageView countryFlagImage;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View firstGenderOption;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText placeEditText;

  @NonNull
  public final LinearLayout placeListLayout;

  @NonNull
  public final ProgressBar placeProgressBar;

  @NonNull
  public final RecyclerView placeRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondGenderOption;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final LinearLayout timePickerLayout;

  @NonNull
  public final TextView timeText;

  private DateOfBirthBinding(@NonNull View root) {
    // If the layout's root is not a FrameLayout, this cast throws ClassCastException before any
    // lookup is made.
    this.root = (FrameLayout) root;
    this.clearPlaceImage = (ImageView) required(root, R.id.clearPlaceImage);
    this.closeImage = (ImageView) required(root, R.id.closeImage);
    this.confirmDateLayout = (LinearLayout) required(root, R.id.confirmDateLayout);
    this.confirmTimeLayout = (LinearLayout) required(root, R.id.confirmTimeLayout);
    this.countryCodeText = (TextView) required(root, R.id.countryCodeText);
    this.countryFlagImage = (ImageView) required(root, R.id.countryFlagImage);
    this.countryLayout = (LinearLayout) required(root, R.id.countryLayout);
    this.dateLayout = (LinearLayout) required(root, R.id.dateLayout);
    // The casts must match the layout's widget types. For example, a datePicker id that is bound
    // to some other view class makes this cast throw ClassCastException.
    this.datePicker = (DatePicker) required(root, R.id.datePicker);
    this.datePickerLayout = (LinearLayout) required(root, R.id.datePickerLayout);
    this.dateText = (TextView) required(root, R.id.dateText);
    // firstGenderOption and secondGenderOption are kept as plain View with no cast, so the layout
    // may use any widget type for either option.
    this.firstGenderOption = required(root, R.id.firstGenderOption);
    this.nameEditText = (EditText) required(root, R.id.nameEditText);
    this.placeEditText = (EditText) required(root, R.id.placeEditText);
    this.placeListLayout = (LinearLayout) required(root, R.id.placeListLayout);
    this.placeProgressBar = (ProgressBar) required(root, R.id.placeProgressBar);
    this.placeRecyclerView = (RecyclerView) required(root, R.id.placeRecyclerView);
    // This NestedScrollView is searched like any other child. Views nested inside it, such as the
    // pickers or the text fields, are found through the subtree search in required.
    this.scrollView = (NestedScrollView) required(root, R.id.scrollView);
    this.secondGenderOption = required(root, R.id.secondGenderOption);
    this.submitLayout = (LinearLayout) required(root, R.id.submitLayout);
    this.timeLayout = (LinearLayout) required(root, R.id.timeLayout);
    // Each lookup here and above runs again over the children of root, so every id must lie
    // somewhere below root and not on root itself.
    this.timePicker = (TimePicker) required(root, R.id.timePicker);
    this.timePickerLayout = (LinearLayout) required(root, R.id.timePickerLayout);
    this.timeText = (TextView) required(root, R.id.timeText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DateOfBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateOfBirthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the parent must be
    // non-null or the next line throws NullPointerException.
    View root = inflater.inflate(R.layout.date_of_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated date_of_birth; a missing view fails with its resource name. */
  @NonNull
  public static DateOfBirthBinding bind(@NonNull View root) {
    // No partial binding is returned: a cast failure or a missing view throws out of this call.
    return new DateOfBirthBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // findViewById checks the child itself and then its descendants. The earliest child in
        // index order that holds the id wins, and a duplicate id in a later child is ignored.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The error carries the missing id's resource name. An id unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
