/*
 * ButterKnife binding for Onboarding: the constructor finds the three step icons in a root view
 * and stores them in the activity's fields, and unbind clears those fields again and may run only
 * once per binding.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class Onboarding_ViewBinding implements Unbinder {
  private Onboarding target;

  @UiThread
  public Onboarding_ViewBinding(Onboarding target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Onboarding_ViewBinding(Onboarding target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.imgvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.imgvDateOfBirth, "field 'imgvDateOfBirth'", ImageView.class);
    target.imgvSelectGender = Utils.findRequiredViewAsType(source, R.id.imgvSelectGender, "field 'imgvSelectGender'", ImageView.class);
    target.imgvLookinToKnow = Utils.findRequiredViewAsType(source, R.id.imgvLookinToKnow, "field 'imgvLookinToKnow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Onboarding target = this.target;
    // Clearing target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvDateOfBirth = null;
    target.imgvSelectGender = null;
    target.imgvLookinToKnow = null;
  }
}
