/*
 * Binds and later releases the three view fields of NewPeivacyPolicy. Each is looked up by id
 * under the window's decor view or a given root, and unbind() nulls them all and refuses a second
 * call.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class NewPeivacyPolicy_ViewBinding implements Unbinder {
  private NewPeivacyPolicy target;

  public NewPeivacyPolicy_ViewBinding(NewPeivacyPolicy target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewPeivacyPolicy_ViewBinding(NewPeivacyPolicy target, View source) {
    this.target = target;

    target.tvtermsAndcondetions = Utils.findRequiredViewAsType(source, R.id.tvtermsAndcondetions, "field 'tvtermsAndcondetions'", TextView.class);
    // The field toolBar comes from the id tool_bar, so the field name and the layout id are not
    // interchangeable.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewPeivacyPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtermsAndcondetions = null;
    target.toolBar = null;
    target.toolbar_title = null;
  }
}
