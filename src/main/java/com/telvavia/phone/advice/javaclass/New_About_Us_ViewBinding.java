/*
 * Connects the about-us screen's text, image and toolbar fields to views in its layout, and clears
 * them again. The root view is either passed in or taken as the screen's window decor view. Each
 * field is found by id and checked against its declared class, so a missing or mismatched view
 * stops binding with an exception. Unbinding nulls every field and can happen only once per
 * binding.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class New_About_Us_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks this binding as already cleared.
   */
  private New_About_Us target;

  /**
   * Roots lookups at the window's decor view, so it must run after the screen's layout is set on
   * its window; otherwise the first lookup throws.
   */
  public New_About_Us_ViewBinding(New_About_Us target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches the given root by id and throws IllegalStateException if the view is
   * absent or is not the stated class; fields bound before a failure keep their values.
   */
  public New_About_Us_ViewBinding(New_About_Us target, View source) {
    this.target = target;

    target.tvAboutUsDetail = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetail, "field 'tvAboutUsDetail'", TextView.class);
    target.tvvisionDetail = Utils.findRequiredViewAsType(source, R.id.tvvisionDetail, "field 'tvvisionDetail'", TextView.class);
    target.tvmissionDetail = Utils.findRequiredViewAsType(source, R.id.tvmissionDetail, "field 'tvmissionDetail'", TextView.class);
    target.tvtrustDetail = Utils.findRequiredViewAsType(source, R.id.tvtrustDetail, "field 'tvtrustDetail'", TextView.class);
    target.tvwhydowe = Utils.findRequiredViewAsType(source, R.id.tvwhydowe, "field 'tvwhydowe'", TextView.class);
    target.tvvision = Utils.findRequiredViewAsType(source, R.id.tvvision, "field 'tvvision'", TextView.class);
    target.tvvisionn = Utils.findRequiredViewAsType(source, R.id.tvvisionn, "field 'tvvisionn'", TextView.class);
    target.tvmission = Utils.findRequiredViewAsType(source, R.id.tvmission, "field 'tvmission'", TextView.class);
    target.tvtrust = Utils.findRequiredViewAsType(source, R.id.tvtrust, "field 'tvtrust'", TextView.class);
    target.tvphoneno = Utils.findRequiredViewAsType(source, R.id.tvphoneno, "field 'tvphoneno'", TextView.class);
    // The five social image fields are checked as ImageView, so each matching layout element must
    // be an ImageView or a subclass of it.
    target.imgfb = Utils.findRequiredViewAsType(source, R.id.imgfb, "field 'imgfb'", ImageView.class);
    target.imgtwitter = Utils.findRequiredViewAsType(source, R.id.imgtwitter, "field 'imgtwitter'", ImageView.class);
    target.imgyoutube = Utils.findRequiredViewAsType(source, R.id.imgyoutube, "field 'imgyoutube'", ImageView.class);
    target.imginstagram = Utils.findRequiredViewAsType(source, R.id.imginstagram, "field 'imginstagram'", ImageView.class);
    target.imgLinkedin = Utils.findRequiredViewAsType(source, R.id.imgLinkedin, "field 'imgLinkedin'", ImageView.class);
    target.tvAboutUsDetailone = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetailone, "field 'tvAboutUsDetailone'", TextView.class);
    target.tvAboutUsDetailtwo = Utils.findRequiredViewAsType(source, R.id.tvAboutUsDetailtwo, "field 'tvAboutUsDetailtwo'", TextView.class);
    target.tvmail = Utils.findRequiredViewAsType(source, R.id.tvmail, "field 'tvmail'", TextView.class);
    target.tvvisionandmissionDetail = Utils.findRequiredViewAsType(source, R.id.tvvisionandmissionDetail, "field 'tvvisionandmissionDetail'", TextView.class);
    target.tvHeadingAboutUs = Utils.findRequiredViewAsType(source, R.id.tvHeadingAboutUs, "field 'tvHeadingAboutUs'", TextView.class);
    target.tvHeadingOurStoryUs = Utils.findRequiredViewAsType(source, R.id.tvHeadingOurStoryUs, "field 'tvHeadingOurStoryUs'", TextView.class);
    // The toolbar must be the androidx appcompat Toolbar, not the platform Toolbar, or the class
    // check fails.
    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the stored target before nulling the fields, so a repeated call throws
    // IllegalStateException instead of running again.
    New_About_Us target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the screen's references to its views; the screen must not read these fields
    // after unbind.
    target.tvAboutUsDetail = null;
    target.tvvisionDetail = null;
    target.tvmissionDetail = null;
    target.tvtrustDetail = null;
    target.tvwhydowe = null;
    target.tvvision = null;
    target.tvvisionn = null;
    target.tvmission = null;
    target.tvtrust = null;
    target.tvphoneno = null;
    target.imgfb = null;
    target.imgtwitter = null;
    target.imgyoutube = null;
    target.imginstagram = null;
    target.imgLinkedin = null;
    target.tvAboutUsDetailone = null;
    target.tvAboutUsDetailtwo = null;
    target.tvmail = null;
    target.tvvisionandmissionDetail = null;
    target.tvHeadingAboutUs = null;
    target.tvHeadingOurStoryUs = null;
    target.tool_bar = null;
    target.toolbar_title = null;
  }
}
