/*
 * Binds ten views of an inflated layout into fields of a GallaroDoshaFragment and clears them
 * again on unbind. The constructor looks each id up in the source view and casts it to TextView or
 * CardView, so a missing or mistyped view makes binding fail with an exception instead of leaving
 * a null field. unbind nulls the same ten fields and may run only once per binding object.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class GallaroDoshaFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach its fields; a null value marks the binding as already
   * cleared.
   */
  private GallaroDoshaFragment target;

  public GallaroDoshaFragment_ViewBinding(GallaroDoshaFragment target, View source) {
    this.target = target;

    target.tvGallaroInNumberPersentage = Utils.findRequiredViewAsType(source, R.id.tvGallaroInNumberPersentage, "field 'tvGallaroInNumberPersentage'", TextView.class);
    target.tvGallaroPersentage = Utils.findRequiredViewAsType(source, R.id.tvGallaroPersentage, "field 'tvGallaroPersentage'", TextView.class);
    target.tvBasedOnPlanet = Utils.findRequiredViewAsType(source, R.id.tvBasedOnPlanet, "field 'tvBasedOnPlanet'", TextView.class);
    target.tvBasedOnPlanetDiscription = Utils.findRequiredViewAsType(source, R.id.tvBasedOnPlanetDiscription, "field 'tvBasedOnPlanetDiscription'", TextView.class);
    target.crdvBasedOnPlanet = Utils.findRequiredViewAsType(source, R.id.crdvBasedOnPlanet, "field 'crdvBasedOnPlanet'", CardView.class);
    target.crdvBasedOnHouse = Utils.findRequiredViewAsType(source, R.id.crdvBasedOnHouse, "field 'crdvBasedOnHouse'", CardView.class);
    // This field is bound to the view whose id is tvKalSarpaDoshaPresent, not to an id of the same
    // name, so renaming either side means changing this line.
    target.tv_answerstatus = Utils.findRequiredViewAsType(source, R.id.tvKalSarpaDoshaPresent, "field 'tv_answerstatus'", TextView.class);
    target.tv_gallaro_shortdescription = Utils.findRequiredViewAsType(source, R.id.tv_gallaro_shortdescription, "field 'tv_gallaro_shortdescription'", TextView.class);
    target.tvManglikdoshaHouseAspectDiscription = Utils.findRequiredViewAsType(source, R.id.tvManglikdoshaHouseAspectDiscription, "field 'tvManglikdoshaHouseAspectDiscription'", TextView.class);
    target.tvManglikdoshaHouseAspect = Utils.findRequiredViewAsType(source, R.id.tvManglikdoshaHouseAspect, "field 'tvManglikdoshaHouseAspect'", TextView.class);
  }

  @Override
  public void unbind() {
    GallaroDoshaFragment target = this.target;
    // A second unbind call throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    target.tvGallaroInNumberPersentage = null;
    target.tvGallaroPersentage = null;
    target.tvBasedOnPlanet = null;
    target.tvBasedOnPlanetDiscription = null;
    target.crdvBasedOnPlanet = null;
    target.crdvBasedOnHouse = null;
    target.tv_answerstatus = null;
    target.tv_gallaro_shortdescription = null;
    target.tvManglikdoshaHouseAspectDiscription = null;
    target.tvManglikdoshaHouseAspect = null;
  }
}
