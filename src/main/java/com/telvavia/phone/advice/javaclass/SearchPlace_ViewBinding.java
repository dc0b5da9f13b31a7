/*
 * Assigns SearchPlace's view fields from a layout root and nulls them on unbind. The one-argument
 * constructor searches the Activity's decor view, and each lookup throws if an id is missing or
 * the view has another type. Clearing the stored target first makes a second unbind throw
 * IllegalStateException instead of running again.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class SearchPlace_ViewBinding implements Unbinder {
  private SearchPlace target;

  public SearchPlace_ViewBinding(SearchPlace target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPlace_ViewBinding(SearchPlace target, View source) {
    this.target = target;

    target.powered_by_google = Utils.findRequiredViewAsType(source, R.id.powered_by_google, "field 'powered_by_google'", ImageView.class);
    target.RelativeLayoutNotDataFound = Utils.findRequiredViewAsType(source, R.id.RelativeLayoutNotDataFound, "field 'RelativeLayoutNotDataFound'", RelativeLayout.class);
    target.relCountryImage = Utils.findRequiredViewAsType(source, R.id.relCountryImage, "field 'relCountryImage'", RelativeLayout.class);
    target.tvPhoneCode_number = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode_number, "field 'tvPhoneCode_number'", TextView.class);
    // The lookup casts to ImageView, so the view with id tvPhoneCode must be an ImageView in the
    // layout.
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tvPhoneCode, "field 'tvPhoneCode'", ImageView.class);
    target.imgvSearch = Utils.findRequiredViewAsType(source, R.id.imgvSearch, "field 'imgvSearch'", ImageView.class);
    // mSearchEdittext is found by id evSearchAstro, the same id SearchAstro binds for its search
    // box.
    target.mSearchEdittext = Utils.findRequiredViewAsType(source, R.id.evSearchAstro, "field 'mSearchEdittext'", EditText.class);
    target.imgvBack = Utils.findRequiredViewAsType(source, R.id.imgvBack, "field 'imgvBack'", ImageView.class);
    // The RecyclerView is found by id list_search, not by a name matching the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_search, "field 'mRecyclerView'", RecyclerView.class);
    // The lookup casts to LinearLayout, so the view with id frame_layout must be a LinearLayout in
    // the layout.
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchPlace target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields are nulled, a repeated call stops at the check
    // above.
    this.target = null;

    target.powered_by_google = null;
    target.RelativeLayoutNotDataFound = null;
    target.relCountryImage = null;
    target.tvPhoneCode_number = null;
    target.tvPhoneCode = null;
    target.imgvSearch = null;
    target.mSearchEdittext = null;
    target.imgvBack = null;
    target.mRecyclerView = null;
    target.frame_layout = null;
  }
}
