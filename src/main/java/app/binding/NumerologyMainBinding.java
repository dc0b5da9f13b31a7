/*
 * Binds the numerology_main screen: a FrameLayout root with a date-of-birth row and edit icon,
 * lucky-number, day, colour and gemstone texts, a path-number list, a tab layout with a
 * ViewPager2, and a toolbar. bind is the single entry point the inflate overloads reach. Its
 * private constructor resolves all fifteen child fields once, in declaration order, through
 * required, and stops at the first missing id with a NullPointerException naming it. The toolbar
 * is resolved as a whole and then split into its back icon and title by ToolbarViews, whose
 * lookups stay inside the toolbar view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.telvavia.phone.advice.R;

/**
 * View binding for numerology_main.
 */
public final class NumerologyMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivEditDob;

  @NonNull
  public final View layoutContent;

  @NonNull
  public final EditText layoutNoInternet;

  @NonNull
  public final RecyclerView rvPathNumbers;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvLuckyColor;

  @NonNull
  public final TextView tvLuckyDay;

  @NonNull
  public final TextView tvLuckyGemstone;

  @NonNull
  public final TextView tvLuckyNumber;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRulingNumber;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ToolbarViews toolbar;

  private NumerologyMainBinding(@NonNull View root) {
    this.root = (FrameLayout) root;
    this.ivEditDob = (ImageView) required(root, R.id.ivEditDob);
    // layoutContent is kept as a plain View with no cast, so any widget class under that id is
    // accepted.
    this.layoutContent = required(root, R.id.layoutContent);
    this.layoutNoInternet = (EditText) required(root, R.id.layoutNoInternet);
    this.rvPathNumbers = (RecyclerView) required(root, R.id.rvPathNumbers);
    // tabLayout and viewPager are only looked up here; nothing in this class links the tabs to the
    // pager's pages.
    this.tabLayout = (TabLayout) required(root, R.id.tabLayout);
    this.tvDob = (TextView) required(root, R.id.tvDob);
    this.tvGreeting = (TextView) required(root, R.id.tvGreeting);
    this.tvLuckyColor = (TextView) required(root, R.id.tvLuckyColor);
    this.tvLuckyDay = (TextView) required(root, R.id.tvLuckyDay);
    this.tvLuckyGemstone = (TextView) required(root, R.id.tvLuckyGemstone);
    this.tvLuckyNumber = (TextView) required(root, R.id.tvLuckyNumber);
    this.tvReadMore = (TextView) required(root, R.id.tvReadMore);
    this.tvRulingNumber = (TextView) required(root, R.id.tvRulingNumber);
    this.viewPager = (ViewPager2) required(root, R.id.viewPager);
    this.toolbar = new ToolbarViews(required(root, R.id.toolbar));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NumerologyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from and are not applied until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumerologyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.numerology_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the inflated numerology_main; a missing view fails with its resource name. */
  @NonNull
  public static NumerologyMainBinding bind(@NonNull View root) {
    return new NumerologyMainBinding(root);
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

  public static final class ToolbarViews {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView toolbarTitle;

    ToolbarViews(@NonNull View root) {
      this.root = (LinearLayout) root;
      // required is the outer class's static helper, reused so a missing ivBack or toolbarTitle is
      // reported in the same message format as the screen's own views.
      this.ivBack = (ImageView) required(root, R.id.ivBack);
      this.toolbarTitle = (TextView) required(root, R.id.toolbarTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
      return root;
    }
  }
}
