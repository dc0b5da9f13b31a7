/*
 * Inflates the tabs layout, confirms that each view it needs exists, and binds a header, a body
 * RelativeLayout, a progress bar, the tab strip, a toolbar wrapper and a ViewPager2. Lookups run
 * in a fixed order with id tracking the current view, so a missing view gives a
 * NullPointerException naming the first absent id. The toolbar view is not stored as it is found;
 * it is wrapped by ViewHolderBundle.bindCardLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.R;
import app.ui.holder.ViewHolderBundle;

public final class TabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RelativeLayout bodyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewHolderBundle toolbarBinding;

  @NonNull
  public final ViewPager2 viewPager;

  public TabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull RelativeLayout bodyLayout,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull ViewHolderBundle toolbarBinding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbarBinding = toolbarBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.tabs, null, false);
    // Worked example: if header, ic_logo and progress_bar exist but tab_holder does not, id is
    // R.id.tab_holder when the nested checks fall through, and the message names that view.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(root, R.id.header);
      if (header != null) {
        id = R.id.ic_logo;
        // The view with id ic_logo becomes the binding's bodyLayout.
        RelativeLayout icLogo = ViewBindings.findChildViewById(root, R.id.ic_logo);
        if (icLogo != null) {
          id = R.id.progress_bar;
          ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
          if (progressBar != null) {
            // This view is checked only for presence and is not passed to the constructor.
            id = 2131364809;
            if (ViewBindings.findChildViewById(root, 2131364809) != null) {
              id = R.id.tab_holder;
              TabLayout tabHolder = ViewBindings.findChildViewById(root, R.id.tab_holder);
              if (tabHolder != null) {
                id = R.id.text_title;
                TextView textTitle = ViewBindings.findChildViewById(root, R.id.text_title);
                if (textTitle != null) {
                  id = R.id.toolbar;
                  View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                  if (toolbar != null) {
                    // The wrapper is built before viewPager is checked, so bindCardLayout runs
                    // even when a later lookup then fails and the method throws.
                    ViewHolderBundle binding = ViewHolderBundle.bindCardLayout(toolbar);
                    id = R.id.viewPager;
                    ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.viewPager);
                    if (viewPager != null) {
                      id = R.id.waterMark;
                      // waterMark is checked only for presence; it is the last requirement before
                      // the binding is built.
                      if (ViewBindings.findChildViewById(root, R.id.waterMark) != null) {
                        return new TabsBinding((ConstraintLayout) root, header, icLogo,
                            progressBar, tabHolder, binding, viewPager);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
