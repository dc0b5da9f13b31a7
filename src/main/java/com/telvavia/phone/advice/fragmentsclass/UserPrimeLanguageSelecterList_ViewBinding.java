/*
 * Connects the RecyclerView and ProgressBar of UserPrimeLanguageSelecterList's layout to its two
 * fields by id, and nulls them again in unbind.
 */
package com.telvavia.phone.advice.fragmentsclass;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class UserPrimeLanguageSelecterList_ViewBinding implements Unbinder {
  private UserPrimeLanguageSelecterList target;

  public UserPrimeLanguageSelecterList_ViewBinding(UserPrimeLanguageSelecterList target,
      View source) {
    this.target = target;

    // Each lookup is required and fails with IllegalStateException if the view is absent or of
    // another type.
    target.reclvShowLanguageList = Utils.findRequiredViewAsType(source, R.id.reclvShowLanguageList, "field 'reclvShowLanguageList'", RecyclerView.class);
    target.progressBarLocation = Utils.findRequiredViewAsType(source, R.id.progressBarLocation, "field 'progressBarLocation'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UserPrimeLanguageSelecterList target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reclvShowLanguageList = null;
    target.progressBarLocation = null;
  }
}
