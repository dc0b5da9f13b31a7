/*
 * Fills GettingFirstName's view fields from its layout and sends taps on the Next layout to
 * clickNext; unbind clears the fields and detaches that listener.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.telvavia.phone.advice.R;

public class GettingFirstName_ViewBinding implements Unbinder {
  private GettingFirstName target;

  private View RelvNextView;

  public GettingFirstName_ViewBinding(GettingFirstName target) {
    // Uses the activity's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GettingFirstName_ViewBinding(final GettingFirstName target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or holds a view of another type, and the quoted
    // text names the field in that error.
    target.etvFirestName = Utils.findRequiredViewAsType(source, R.id.etvFirestName, "field 'etvFirestName'", EditText.class);
    target.etvLastName = Utils.findRequiredViewAsType(source, R.id.etvLastName, "field 'etvLastName'", EditText.class);
    target.tilvFirstName = Utils.findRequiredViewAsType(source, R.id.tilvFirstName, "field 'tilvFirstName'", TextInputLayout.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
    target.tilvLastName = Utils.findRequiredViewAsType(source, R.id.tilvLastName, "field 'tilvLastName'", TextInputLayout.class);
    // The view is kept in RelvNextView as well, so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.RelvNext, "field 'RelvNext' and method 'clickNext'");
    target.RelvNext = Utils.castView(view, R.id.RelvNext, "field 'RelvNext'", RelativeLayout.class);
    RelvNextView = view;
    // The debouncing listener drops taps that come in quick succession before calling clickNext.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    GettingFirstName target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etvFirestName = null;
    target.etvLastName = null;
    target.tilvFirstName = null;
    target.tvNext = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tilvLastName = null;
    target.RelvNext = null;

    // Removing the listener stops the view from holding the activity through it.
    RelvNextView.setOnClickListener(null);
    RelvNextView = null;
  }
}
