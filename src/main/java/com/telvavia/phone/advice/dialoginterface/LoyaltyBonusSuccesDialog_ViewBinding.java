/*
 * Connects the five views of LoyaltyBonusSuccesDialog (three text views, the close image and the
 * shimmer container) to its @BindView fields by resource id, and releases them on unbind.
 * ButterKnife.bind(dialog) creates it through the one-argument constructor, which searches the
 * window's decor view, so the dialog's content must be set first. A view that is missing or of
 * another type makes the lookup throw an exception with the field's name.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.telvavia.phone.advice.R;

public class LoyaltyBonusSuccesDialog_ViewBinding implements Unbinder {
  private LoyaltyBonusSuccesDialog target;

  public LoyaltyBonusSuccesDialog_ViewBinding(LoyaltyBonusSuccesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoyaltyBonusSuccesDialog_ViewBinding(LoyaltyBonusSuccesDialog target, View source) {
    this.target = target;

    target.tvClaimNow = Utils.findRequiredViewAsType(source, R.id.tvClaimNow, "field 'tvClaimNow'", TextView.class);
    target.tvCongratulation = Utils.findRequiredViewAsType(source, R.id.tvCongratulation, "field 'tvCongratulation'", TextView.class);
    target.imgvClose = Utils.findRequiredViewAsType(source, R.id.imgvClose, "field 'imgvClose'", ImageView.class);
    target.tvLoiyltyPoint = Utils.findRequiredViewAsType(source, R.id.tvLoiyltyPoint, "field 'tvLoiyltyPoint'", TextView.class);
    target.mShimmerViewContainer = Utils.findRequiredViewAsType(source, R.id.mShimmerViewContainer, "field 'mShimmerViewContainer'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    LoyaltyBonusSuccesDialog target = this.target;
    // unbind works only once: it sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the dialog drop its references to the views.
    target.tvClaimNow = null;
    target.tvCongratulation = null;
    target.imgvClose = null;
    target.tvLoiyltyPoint = null;
    target.mShimmerViewContainer = null;
  }
}
