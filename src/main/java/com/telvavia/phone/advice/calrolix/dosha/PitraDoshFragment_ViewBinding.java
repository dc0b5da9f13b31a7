/*
 * Binds three TextViews of an inflated layout into PitraDoshFragment fields, failing with an
 * exception if any required id is missing or not a TextView. unbind nulls the same fields and may
 * run only once, because it clears the stored target first and throws on a second call.
 */
package com.telvavia.phone.advice.calrolix.dosha;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class PitraDoshFragment_ViewBinding implements Unbinder {
  private PitraDoshFragment target;

  public PitraDoshFragment_ViewBinding(PitraDoshFragment target, View source) {
    this.target = target;

    target.tv_pitradosh_shortdescription = Utils.findRequiredViewAsType(source, R.id.tv_pitradosh_shortdescription, "field 'tv_pitradosh_shortdescription'", TextView.class);
    target.tv_ispresentname = Utils.findRequiredViewAsType(source, R.id.tv_ispresentname, "field 'tv_ispresentname'", TextView.class);
    target.tvRulesMatchedDiscription = Utils.findRequiredViewAsType(source, R.id.tvRulesMatchedDiscription, "field 'tvRulesMatchedDiscription'", TextView.class);
  }

  @Override
  public void unbind() {
    PitraDoshFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pitradosh_shortdescription = null;
    target.tv_ispresentname = null;
    target.tvRulesMatchedDiscription = null;
  }
}
