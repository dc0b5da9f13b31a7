/*
 * Binds How_it_works's skip label, page indicator and view pager, and sends taps on the skip label
 * to skipView through a debounced listener.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

import me.relex.circleindicator.CircleIndicator;

public class How_it_works_ViewBinding implements Unbinder {
  private How_it_works target;

  private View imgvSkipView;

  public How_it_works_ViewBinding(How_it_works target) {
    this(target, target.getWindow().getDecorView());
  }

  public How_it_works_ViewBinding(final How_it_works target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, so the same object can be cast into imgvSkip and also kept in
    // imgvSkipView for unbind.
    view = Utils.findRequiredView(source, R.id.imgvSkip, "field 'imgvSkip' and method 'skipView'");
    target.imgvSkip = Utils.castView(view, R.id.imgvSkip, "field 'imgvSkip'", TextView.class);
    imgvSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipView();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.vPagerLoginScreen = Utils.findRequiredViewAsType(source, R.id.vPagerLoginScreen, "field 'vPagerLoginScreen'", ViewPager.class);
  }

  @Override
  public void unbind() {
    How_it_works target = this.target;
    // Unbinding twice throws; after the first call the target's three fields are null and the skip
    // label has no listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvSkip = null;
    target.indicator = null;
    target.vPagerLoginScreen = null;

    imgvSkipView.setOnClickListener(null);
    imgvSkipView = null;
  }
}
