package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.telvavia.phone.advice.R;

/**
 * View binding for talk_time.
 */
public final class TalkTimeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView cashbackText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView genderErrorText;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final TextView talkTimeText;

  @NonNull
  public final TextView titleText;

  private TalkTimeBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.cashbackText = (TextView) required(root, R.id.cashbackText);
    this.descriptionText = (TextView) required(root, R.id.descriptionText);
    this.genderErrorText = (TextView) required(root, R.id.genderErrorText);
    this.genderRadioGroup = (RadioGroup) required(root, R.id.genderRadioGroup);
    this.talkTimeText = (TextView) required(root, R.id.talkTimeText);
    this.titleText = (TextView) required(root, R.id.titleText);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TalkTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalkTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.talk_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated talk_time; a missing view fails with its resource name. */
  @NonNull
  public static TalkTimeBinding bind(@NonNull View root) {
    return new TalkTimeBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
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
