/*
 * Binds the panchang screen: a FrameLayout root with heading, title, subtitle, content, city,
 * date, day and today texts; 12- and 24-hour format tabs; a tab list; a progress bar; an error
 * text; a scroll container; and texts for tithi, nakshatra, yog, karan, paksha, sun and moon times
 * and the shaka and vikram samvat. bind is where both inflate overloads end. Its private
 * constructor resolves twenty-three child fields through required, in declaration order, so a
 * layout missing any one fails before the binding exists. The format tabs and scroll container are
 * held as plain View, with no widget class required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for panchang.
 */
public final class PanchangBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cityNameText;

  @NonNull
  public final View contentScrollView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View format12HourTab;

  @NonNull
  public final View format24HourTab;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView karanText;

  @NonNull
  public final TextView moonTimeText;

  @NonNull
  public final TextView nakshatraText;

  @NonNull
  public final TextView pakshaText;

  @NonNull
  public final TextView panchangContentText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView shakaSamvatText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView sunTimeText;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final TextView tithiText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView vikramSamvatText;

  @NonNull
  public final TextView yogText;

  private PanchangBinding(@NonNull View root) {
    // Each lookup below walks the root's children from index 0, so this constructor runs
    // twenty-three separate tree searches. Holding the results in fields avoids repeating those
    // searches at each later use.
    this.root = (FrameLayout) root;
    this.cityNameText = (TextView) required(root, R.id.cityNameText);
    this.contentScrollView = required(root, R.id.contentScrollView);
    this.dateText = (TextView) required(root, R.id.dateText);
    this.dayText = (TextView) required(root, R.id.dayText);
    this.errorText = (TextView) required(root, R.id.errorText);
    // Both format tabs are plain View fields, so the layout may use any widget class for them; a
    // caller needing a specific type must cast it itself.
    this.format12HourTab = required(root, R.id.format12HourTab);
    this.format24HourTab = required(root, R.id.format24HourTab);
    this.headingText = (TextView) required(root, R.id.headingText);
    this.karanText = (TextView) required(root, R.id.karanText);
    this.moonTimeText = (TextView) required(root, R.id.moonTimeText);
    this.nakshatraText = (TextView) required(root, R.id.nakshatraText);
    this.pakshaText = (TextView) required(root, R.id.pakshaText);
    this.panchangContentText = (TextView) required(root, R.id.panchangContentText);
    this.progressBar = (ProgressBar) required(root, R.id.progressBar);
    this.shakaSamvatText = (TextView) required(root, R.id.shakaSamvatText);
    this.subtitleText = (TextView) required(root, R.id.subtitleText);
    this.sunTimeText = (TextView) required(root, R.id.sunTimeText);
    this.tabRecyclerView = (RecyclerView) required(root, R.id.tabRecyclerView);
    this.tithiText = (TextView) required(root, R.id.tithiText);
    this.titleText = (TextView) required(root, R.id.titleText);
    this.todayText = (TextView) required(root, R.id.todayText);
    this.vikramSamvatText = (TextView) required(root, R.id.vikramSamvatText);
    this.yogText = (TextView) required(root, R.id.yogText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanchangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanchangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own FrameLayout root, which the
    // constructor casts. Attaching here instead would return parent and hand that to the cast.
    View root = inflater.inflate(R.layout.panchang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated panchang; a missing view fails with its resource name. */
  @NonNull
  public static PanchangBinding bind(@NonNull View root) {
    return new PanchangBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Example: with children A and B where only B's subtree holds yogText, A's search returns
        // null and B's match is returned.
        View view = group.getChildAt(i).findViewById(id);
        if (view != null) {
          return view;
        }
      }
    }
    // The message ends with the full resource name, such as package:id/yogText, so a crash log
    // shows which layout entry is absent.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
