/*
 * Looks up the title text view and the toolbar by id in the WhatCanYouAsk screen and assigns them
 * to its fields, throwing if either id is missing or has another type. unbind nulls both fields
 * and throws if called again.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class WhatCanYouAsk_ViewBinding implements Unbinder {
  private WhatCanYouAsk target;

  public WhatCanYouAsk_ViewBinding(WhatCanYouAsk target) {
    this(target, target.getWindow().getDecorView());
  }

  public WhatCanYouAsk_ViewBinding(WhatCanYouAsk target, View source) {
    this.target = target;

    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WhatCanYouAsk target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.toolbar_title = null;
    target.toolBar = null;
  }
}
