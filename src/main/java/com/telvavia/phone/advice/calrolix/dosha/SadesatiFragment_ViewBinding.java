/*
 * Assigns the six annotated TextView fields of a SadesatiFragment from a root view and later
 * clears them. The constructor resolves each id with Utils.findRequiredViewAsType, which fails
 * with a message naming the field when the view is missing or is not a TextView. unbind nulls
 * those fields and the stored target.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

/**
 * This class binds the required fields - tv_sadesatianalyis_shortdescription, tv_issaturnvalue, tv_moonsign
 * tv_considerationdatevalue, tv_saturnsignvalue, tvReportDiscription
 */
public class SadesatiFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which serves as the marker that the bindings are gone.
   */
  private SadesatiFragment target;

  public SadesatiFragment_ViewBinding(SadesatiFragment target, View source) {
    this.target = target;

    target.tv_sadesatianalyis_shortdescription = Utils.findRequiredViewAsType(source, R.id.tv_sadesatianalyis_shortdescription, "field 'tv_sadesatianalyis_shortdescription'", TextView.class);
    target.tv_issaturnvalue = Utils.findRequiredViewAsType(source, R.id.tv_issaturnvalue, "field 'tv_issaturnvalue'", TextView.class);
    target.tv_moonsign = Utils.findRequiredViewAsType(source, R.id.tv_moonsign, "field 'tv_moonsign'", TextView.class);
    target.tv_considerationdatevalue = Utils.findRequiredViewAsType(source, R.id.tv_considerationdatevalue, "field 'tv_considerationdatevalue'", TextView.class);
    target.tv_saturnsignvalue = Utils.findRequiredViewAsType(source, R.id.tv_saturnsignvalue, "field 'tv_saturnsignvalue'", TextView.class);
    target.tvReportDiscription = Utils.findRequiredViewAsType(source, R.id.tvReportDiscription, "field 'tvReportDiscription'", TextView.class);
  }

  @Override
  public void unbind() {
    SadesatiFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sadesatianalyis_shortdescription = null;
    target.tv_issaturnvalue = null;
    target.tv_moonsign = null;
    target.tv_considerationdatevalue = null;
    target.tv_saturnsignvalue = null;
    target.tvReportDiscription = null;
  }
}
