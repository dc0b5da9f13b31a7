/*
 * Finds the toolbar and its title text view in the UserMyAstroList screen and stores them in that
 * screen's fields. unbind then nulls both fields and forgets the target, so a second unbind throws
 * IllegalStateException.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UserMyAstroList_ViewBinding implements Unbinder {
  private UserMyAstroList target;

  public UserMyAstroList_ViewBinding(UserMyAstroList target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserMyAstroList_ViewBinding(UserMyAstroList target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    UserMyAstroList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolbar_title = null;
  }
}
