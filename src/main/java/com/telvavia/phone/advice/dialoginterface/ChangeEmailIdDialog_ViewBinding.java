/*
 * Butter Knife binding for ChangeEmailIdDialog. It assigns the dialog's three annotated view
 * fields from the given root view. Unbinding nulls those same fields and allows only one unbind.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class ChangeEmailIdDialog_ViewBinding implements Unbinder {
  private ChangeEmailIdDialog target;

  @UiThread
  public ChangeEmailIdDialog_ViewBinding(ChangeEmailIdDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set or the
    // required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeEmailIdDialog_ViewBinding(ChangeEmailIdDialog target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.evEmailId = Utils.findRequiredViewAsType(source, R.id.evEmailId, "field 'evEmailId'", EditText.class);
    target.lineEmailVerefied = Utils.findRequiredViewAsType(source, R.id.lineEmailVerefied, "field 'lineEmailVerefied'", LinearLayout.class);
    target.relativVerfyEmail = Utils.findRequiredViewAsType(source, R.id.relativVerfyEmail, "field 'relativVerfyEmail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeEmailIdDialog target = this.target;
    // A second unbind throws, because the first unbind clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evEmailId = null;
    target.lineEmailVerefied = null;
    target.relativVerfyEmail = null;
  }
}
