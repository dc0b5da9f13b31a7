/*
 * Binds the place-search activity's search icon, search input, back icon and result list by id
 * under a root view, checking each view's class. Unbinding nulls those fields and may run only
 * once.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class OldSearchPlaceActivity_ViewBinding implements Unbinder {
  private OldSearchPlaceActivity target;

  public OldSearchPlaceActivity_ViewBinding(OldSearchPlaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldSearchPlaceActivity_ViewBinding(OldSearchPlaceActivity target, View source) {
    this.target = target;

    target.imgvSearch = Utils.findRequiredViewAsType(source, R.id.imgvSearch, "field 'imgvSearch'", ImageView.class);
    // Field names do not match ids here: mSearchEdittext comes from evSearchAstro and
    // mRecyclerView from list_search, so renaming either id in the layout breaks binding with an
    // exception.
    target.mSearchEdittext = Utils.findRequiredViewAsType(source, R.id.evSearchAstro, "field 'mSearchEdittext'", EditText.class);
    target.imgvBack = Utils.findRequiredViewAsType(source, R.id.imgvBack, "field 'imgvBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OldSearchPlaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvSearch = null;
    target.mSearchEdittext = null;
    target.imgvBack = null;
    target.mRecyclerView = null;
  }
}
