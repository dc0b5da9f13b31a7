/*
 * Connects the rating dialog's views to its fields and wires its submit button to the dialog's
 * feedback method. Construction looks up each required view under a source root, which by default
 * is the window's decor view, and installs a click listener on the submit view. Unbind clears
 * every field and then removes that listener. The submit view is also kept in view7f0a06fe so that
 * unbind can still reach it after the target's fields are gone.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class ViewRatingDialog_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value makes a second unbind throw.
   */
  private ViewRatingDialog target;

  private View view7f0a06fe;

  @UiThread
  public ViewRatingDialog_ViewBinding(ViewRatingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewRatingDialog_ViewBinding(final ViewRatingDialog target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.imgvAstroImage_feedback = Utils.findRequiredViewAsType(source, R.id.imgvAstroImage_feedback, "field 'imgvAstroImage_feedback'", ImageView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", TextView.class);
    target.speciality_feedback = Utils.findRequiredViewAsType(source, R.id.speciality_feedback, "field 'speciality_feedback'", TextView.class);
    target.starone = Utils.findRequiredViewAsType(source, R.id.starone, "field 'starone'", ImageView.class);
    target.startwo = Utils.findRequiredViewAsType(source, R.id.startwo, "field 'startwo'", ImageView.class);
    target.starthree = Utils.findRequiredViewAsType(source, R.id.starthree, "field 'starthree'", ImageView.class);
    target.starfour = Utils.findRequiredViewAsType(source, R.id.starfour, "field 'starfour'", ImageView.class);
    target.starfive = Utils.findRequiredViewAsType(source, R.id.starfive, "field 'starfive'", ImageView.class);
    target.feedback_maintext = Utils.findRequiredViewAsType(source, R.id.feedback_maintext, "field 'feedback_maintext'", EditText.class);
    // The raw view is fetched once and reused for the field, the listener and the later unbind.
    // The description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'sumbmitFeedBack'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view7f0a06fe = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled on
    // the main thread, so a fast double tap calls sumbmitFeedBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbmitFeedBack();
      }
    });
  }

  @Override
  public void unbind() {
    ViewRatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.imgvAstroImage_feedback = null;
    target.firstname = null;
    target.speciality_feedback = null;
    target.starone = null;
    target.startwo = null;
    target.starthree = null;
    target.starfour = null;
    target.starfive = null;
    target.feedback_maintext = null;
    target.submit_btn = null;

    // The anonymous listener holds target, so left in place it would keep the unbound dialog
    // reachable through the view.
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
  }
}
