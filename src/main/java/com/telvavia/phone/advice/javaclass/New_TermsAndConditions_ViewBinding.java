/*
 * Binds the terms screen's text field and toolbar by id under a root view, which defaults to the
 * window decor view, and nulls both on a single permitted unbind.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class New_TermsAndConditions_ViewBinding implements Unbinder {
  private New_TermsAndConditions target;

  public New_TermsAndConditions_ViewBinding(New_TermsAndConditions target) {
    this(target, target.getWindow().getDecorView());
  }

  public New_TermsAndConditions_ViewBinding(New_TermsAndConditions target, View source) {
    this.target = target;

    target.tvtermsAndcondetions = Utils.findRequiredViewAsType(source, R.id.tvtermsAndcondetions, "field 'tvtermsAndcondetions'", TextView.class);
    // The field name differs from its layout id: toolBar is filled from tool_bar, and the
    // description names the field, not the id.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    New_TermsAndConditions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtermsAndcondetions = null;
    target.toolBar = null;
  }
}
