/*
 * Fills the annotated view fields of a KaalSarpDoshFragment from a given root view and clears them
 * again. The constructor looks up each id and casts it to the field's type. unbind sets the same
 * fields back to null and can succeed only once per binding object.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class KaalSarpDoshFragment_ViewBinding implements Unbinder {
  private KaalSarpDoshFragment target;

  @UiThread
  public KaalSarpDoshFragment_ViewBinding(KaalSarpDoshFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws IllegalStateException when the id is missing or the view
    // has another type; the quoted field name goes into that message.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.tv_kaalsarp_shortdescription = Utils.findRequiredViewAsType(source, R.id.tv_kaalsarp_shortdescription, "field 'tv_kaalsarp_shortdescription'", TextView.class);
    target.tv_kaalsarpname = Utils.findRequiredViewAsType(source, R.id.tv_kaalsarpname, "field 'tv_kaalsarpname'", TextView.class);
    target.tv_effect = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    target.reportcard = Utils.findRequiredViewAsType(source, R.id.reportcard, "field 'reportcard'", CardView.class);
    target.overviewcard = Utils.findRequiredViewAsType(source, R.id.overviewcard, "field 'overviewcard'", CardView.class);
    target.tvReportDiscription = Utils.findRequiredViewAsType(source, R.id.tvReportDiscription, "field 'tvReportDiscription'", TextView.class);
    target.tv_currentlocation = Utils.findRequiredViewAsType(source, R.id.tv_currentlocation, "field 'tv_currentlocation'", TextView.class);
    target.tv_overview = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'tv_overview'", TextView.class);
    target.tv_answerdate = Utils.findRequiredViewAsType(source, R.id.tv_answerdate, "field 'tv_answerdate'", TextView.class);
    target.gallaro_perccentage = Utils.findRequiredViewAsType(source, R.id.gallaro_perccentage, "field 'gallaro_perccentage'", TextView.class);
    target.tvBasedOnPlanet = Utils.findRequiredViewAsType(source, R.id.tvBasedOnPlanet, "field 'tvBasedOnPlanet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and this.target is cleared before the fields are nulled, so
    // a second unbind throws instead of touching the fragment again.
    KaalSarpDoshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve fields set in the constructor are nulled here, so the fragment must not use them
    // after unbind until it is bound again.
    target.tool_bar = null;
    target.tv_kaalsarp_shortdescription = null;
    target.tv_kaalsarpname = null;
    target.tv_effect = null;
    target.reportcard = null;
    target.overviewcard = null;
    target.tvReportDiscription = null;
    target.tv_currentlocation = null;
    target.tv_overview = null;
    target.tv_answerdate = null;
    target.gallaro_perccentage = null;
    target.tvBasedOnPlanet = null;
  }
}
