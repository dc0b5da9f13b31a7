/*
 * Holds typed references to the back button, container, tab layout and ViewPager2 of
 * activity_app_and_consultation_language, below a FrameLayout root. The inflate methods inflate
 * the layout without attaching it, add it to the parent themselves only when asked, and hand the
 * root to bind. bind's constructor then fetches each view with required, and the first missing id
 * ends construction with a NullPointerException naming that resource.
 */
package languagebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

/**
 * View binding for activity_app_and_consultation_language.
 */
public final class ActivityAppAndConsultationLanguageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityAppAndConsultationLanguageBinding(@NonNull View root) {
    // The root must be a FrameLayout; another root class fails this cast before any lookup runs.
    this.root = (FrameLayout) root;
    // Lookups run in this order, so with several ids missing the error names backButton first.
    this.backButton = (Button) required(root, R.id.backButton);
    // The view under this id must be a LinearLayout (or subclass); another class fails the cast.
    this.frameLayout = (LinearLayout) required(root, R.id.frameLayout);
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAppAndConsultationLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAndConsultationLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; nothing is attached yet.
    View root = inflater.inflate(R.layout.activity_app_and_consultation_language, parent, false);
    if (attachToParent) {
      // Runs only when attaching, so a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated activity_app_and_consultation_language; a missing view fails with its resource name. */
  @NonNull
  public static ActivityAppAndConsultationLanguageBinding bind(@NonNull View root) {
    return new ActivityAppAndConsultationLanguageBinding(root);
  }

  /** The view with the given id below root (root itself excluded, so a group may hold a child of its own id). */
  static View required(View root, int id) {
    if (root instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) root;
      for (int i = 0; i < group.getChildCount(); i++) {
        // The first child in order whose own id or subtree matches wins; root's own id is never
        // checked.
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
