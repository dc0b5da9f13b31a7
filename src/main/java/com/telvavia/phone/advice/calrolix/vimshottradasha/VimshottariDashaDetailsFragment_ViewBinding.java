/*
 * Binds VimshottariDashaDetailsFragment's view fields, including its five dasha RecyclerViews, the
 * progress bar and the back-arrow views, by looking up each id under a given root view and casting
 * it to the field's type. There is only a two-argument constructor, so the caller must pass a root
 * view that already contains these ids, such as the fragment's inflated layout. unbind sets every
 * bound field back to null and may run only once.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class VimshottariDashaDetailsFragment_ViewBinding implements Unbinder {
  private VimshottariDashaDetailsFragment target;

  public VimshottariDashaDetailsFragment_ViewBinding(VimshottariDashaDetailsFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is not found under source or
    // the view has another type, so all eleven ids must be in the layout.
    target.rclvVishotriDasha = Utils.findRequiredViewAsType(source, R.id.rclvVishotriDasha, "field 'rclvVishotriDasha'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.relvPranaDasha = Utils.findRequiredViewAsType(source, R.id.relvPranaDasha, "field 'relvPranaDasha'", RelativeLayout.class);
    target.tvCurrentDashaName = Utils.findRequiredViewAsType(source, R.id.tvCurrentDashaName, "field 'tvCurrentDashaName'", TextView.class);
    target.rclvMinorVishotriDasha = Utils.findRequiredViewAsType(source, R.id.rclvMinorVishotriDasha, "field 'rclvMinorVishotriDasha'", RecyclerView.class);
    target.rclvSubMinorVishotriDasha = Utils.findRequiredViewAsType(source, R.id.rclvSubMinorVishotriDasha, "field 'rclvSubMinorVishotriDasha'", RecyclerView.class);
    target.rclvSubSubMinorVishotriDasha = Utils.findRequiredViewAsType(source, R.id.rclvSubSubMinorVishotriDasha, "field 'rclvSubSubMinorVishotriDasha'", RecyclerView.class);
    target.rclvSubSubSubMinorVishotriDasha = Utils.findRequiredViewAsType(source, R.id.rclvSubSubSubMinorVishotriDasha, "field 'rclvSubSubSubMinorVishotriDasha'", RecyclerView.class);
    target.tvBackArrow = Utils.findRequiredViewAsType(source, R.id.tvBackArrow, "field 'tvBackArrow'", TextView.class);
    target.linevBackArrow = Utils.findRequiredViewAsType(source, R.id.linevBackArrow, "field 'linevBackArrow'", RelativeLayout.class);
    target.recyclerprogress = Utils.findRequiredViewAsType(source, R.id.recyclerprogress, "field 'recyclerprogress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The local copy and early null let a repeat call throw "Bindings already cleared." instead of
    // clearing again.
    VimshottariDashaDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding the views after unbind.
    target.rclvVishotriDasha = null;
    target.tvUserName = null;
    target.relvPranaDasha = null;
    target.tvCurrentDashaName = null;
    target.rclvMinorVishotriDasha = null;
    target.rclvSubMinorVishotriDasha = null;
    target.rclvSubSubMinorVishotriDasha = null;
    target.rclvSubSubSubMinorVishotriDasha = null;
    target.tvBackArrow = null;
    target.linevBackArrow = null;
    target.recyclerprogress = null;
  }
}
