/*
 * Holds the four views of the onboarding layout (a checkbox, a next button, a ViewPager2 pager and
 * a page-counter text) under a FrameLayout root. Each inflate overload funnels into bind, and the
 * private constructor fills every field through required, so a bound instance never holds a
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;

/**
 * View binding for onboarding.
 */
public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView pageCounter;

  private OnboardingBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    // Lookups run in field order, so when several ids are missing the exception names the first
    // one in this order; for example, checkBox is reported before pager.
    this.checkBox = (CheckBox) required(root, R.id.checkBox);
    this.nextButton = (Button) required(root, R.id.nextButton);
    this.pager = (ViewPager2) required(root, R.id.pager);
    this.pageCounter = (TextView) required(root, R.id.pageCounter);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below so that bind always receives the inflated root
    // itself. Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated onboarding; a missing view fails with its resource name. */
  @NonNull
  public static OnboardingBinding bind(@NonNull View root) {
    return new OnboardingBinding(root);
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
