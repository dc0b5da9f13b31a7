/*
 * Binds views from the activity's layout to its fields, using ButterKnife's Unbinder contract, and
 * later releases them. One constructor defaults the lookup root to the window's decor view, and
 * the other performs the lookups. Each field is filled by looking up one resource id under the
 * given root, and unbind() resets the same set of fields to null. The binding keeps the activity
 * in target until unbind() runs, and a second call fails.
 */
package com.telvavia.phone.advice.matchmaking.matchGallaroConclusion;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class MatchGallaroConclusionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here is how unbind() detects that it
   * has already run.
   */
  private MatchGallaroConclusionActivity target;

  public MatchGallaroConclusionActivity_ViewBinding(MatchGallaroConclusionActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole window
    // hierarchy rather than a single subtree.
    this(target, target.getWindow().getDecorView());
  }

  public MatchGallaroConclusionActivity_ViewBinding(MatchGallaroConclusionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent under source or the view has
    // another type; the quoted description names the field in that message, so construction stops
    // at the first view it cannot bind.
    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
    target.tv_manglikmatchstatus = Utils.findRequiredViewAsType(source, R.id.tv_manglikmatchstatus, "field 'tv_manglikmatchstatus'", TextView.class);
    target.tv_ashtakootascore = Utils.findRequiredViewAsType(source, R.id.tv_ashtakootascore, "field 'tv_ashtakootascore'", TextView.class);
    target.tv_rajjudoshastatus = Utils.findRequiredViewAsType(source, R.id.tv_rajjudoshastatus, "field 'tv_rajjudoshastatus'", TextView.class);
    target.tv_vedhadoshascore = Utils.findRequiredViewAsType(source, R.id.tv_vedhadoshascore, "field 'tv_vedhadoshascore'", TextView.class);
    target.tv_conclusion = Utils.findRequiredViewAsType(source, R.id.tv_conclusion, "field 'tv_conclusion'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
    target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
    target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
    target.rel_conclusion = Utils.findRequiredViewAsType(source, R.id.rel_conclusion, "field 'rel_conclusion'", RelativeLayout.class);
    target.relvAshtkoot = Utils.findRequiredViewAsType(source, R.id.relvAshtkoot, "field 'relvAshtkoot'", RelativeLayout.class);
    target.relvGallaroReport = Utils.findRequiredViewAsType(source, R.id.relvGallaroReport, "field 'relvGallaroReport'", RelativeLayout.class);
    target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    target.tvAshtkoot = Utils.findRequiredViewAsType(source, R.id.tvAshtkoot, "field 'tvAshtkoot'", TextView.class);
    target.tvGallaRoMatch = Utils.findRequiredViewAsType(source, R.id.tvGallaRoMatch, "field 'tvGallaRoMatch'", TextView.class);
    target.tvVedhaDosha = Utils.findRequiredViewAsType(source, R.id.tvVedhaDosha, "field 'tvVedhaDosha'", TextView.class);
    target.tvRajooDosha = Utils.findRequiredViewAsType(source, R.id.tvRajooDosha, "field 'tvRajooDosha'", TextView.class);
    target.tvAshtakootConclusionHeading = Utils.findRequiredViewAsType(source, R.id.tvAshtakootConclusionHeading, "field 'tvAshtakootConclusionHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    MatchGallaroConclusionActivity target = this.target;
    // Makes a second unbind() fail loudly instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields drops this binding's reference to the activity and arms
    // the check above for any later call.
    this.target = null;

    // Nulls every field bound in the constructor so the activity holds no references to the views
    // once unbound; a field added to the constructor needs a matching line here.
    target.mHeaderTextView = null;
    target.tv_manglikmatchstatus = null;
    target.tv_ashtakootascore = null;
    target.tv_rajjudoshastatus = null;
    target.tv_vedhadoshascore = null;
    target.tv_conclusion = null;
    target.toolbar = null;
    target.refresh_content = null;
    target.mNoInternetLinear = null;
    target.rel_conclusion = null;
    target.relvAshtkoot = null;
    target.relvGallaroReport = null;
    target.imgBackPress = null;
    target.tvAshtkoot = null;
    target.tvGallaRoMatch = null;
    target.tvVedhaDosha = null;
    target.tvRajooDosha = null;
    target.tvAshtakootConclusionHeading = null;
  }
}
