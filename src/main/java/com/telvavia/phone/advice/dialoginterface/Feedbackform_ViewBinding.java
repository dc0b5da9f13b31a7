/*
 * Binds the feedback form's views to fields of a Feedbackform and wires its two click handlers,
 * using ButterKnife's Unbinder contract. The constructor looks up each required view under the
 * given root and assigns it to the target. For the submit and close views it also keeps the raw
 * view and attaches a listener that calls back into the target. unbind() must be called at most
 * once: it nulls every bound field and removes both listeners, which lets the form and its views
 * be released.
 */
package com.telvavia.phone.advice.dialoginterface;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class Feedbackform_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled in; set to null by unbind() to mark the bindings as cleared, so
   * a second unbind() call can be detected.
   */
  private Feedbackform target;

  /**
   * Holds the submit view only so unbind() can detach the click listener registered on it.
   */
  private View view7f0a06fe;

  /**
   * Holds the close view only so unbind() can detach its click listener.
   */
  private View view7f0a0128;

  /**
   * Uses the target's window decor view as the search root, so the target must already have a
   * window with its content set.
   */
  public Feedbackform_ViewBinding(Feedbackform target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails with an exception naming the quoted field if the id is
   * absent under source or the view has the wrong type. A missing layout view therefore stops
   * binding at that point instead of leaving a null field.
   */
  public Feedbackform_ViewBinding(final Feedbackform target, View source) {
    this.target = target;

    View view;
    target.imgvAstroImage_feedback = Utils.findRequiredViewAsType(source, R.id.imgvAstroImage_feedback, "field 'imgvAstroImage_feedback'", ImageView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", TextView.class);
    target.astroname_feedback = Utils.findRequiredViewAsType(source, R.id.astroname_feedback, "field 'astroname_feedback'", TextView.class);
    target.feedback_maintext = Utils.findRequiredViewAsType(source, R.id.feedback_maintext, "field 'feedback_maintext'", EditText.class);
    target.starone = Utils.findRequiredViewAsType(source, R.id.starone, "field 'starone'", ImageView.class);
    target.startwo = Utils.findRequiredViewAsType(source, R.id.startwo, "field 'startwo'", ImageView.class);
    target.starthree = Utils.findRequiredViewAsType(source, R.id.starthree, "field 'starthree'", ImageView.class);
    target.starfour = Utils.findRequiredViewAsType(source, R.id.starfour, "field 'starfour'", ImageView.class);
    target.starfive = Utils.findRequiredViewAsType(source, R.id.starfive, "field 'starfive'", ImageView.class);
    target.speciality_feedback = Utils.findRequiredViewAsType(source, R.id.speciality_feedback, "field 'speciality_feedback'", TextView.class);
    target.text_head = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'text_head'", TextView.class);
    target.tvHowurExpereance = Utils.findRequiredViewAsType(source, R.id.tvHowurExpereance, "field 'tvHowurExpereance'", TextView.class);
    // The submit view is found untyped first because the same instance serves two roles: it is
    // cast into the field and also kept as the listener holder.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'sumbmitFeedBack'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view7f0a06fe = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not submit the
    // feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbmitFeedBack();
      }
    });
    // Same pattern as submit: one lookup, cast into the field, kept for unbinding, then given a
    // debounced click that calls closeFeedBack.
    view = Utils.findRequiredView(source, R.id.close_feedback, "field 'close_feedback' and method 'closeFeedBack'");
    target.close_feedback = Utils.castView(view, R.id.close_feedback, "field 'close_feedback'", ImageView.class);
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFeedBack();
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    Feedbackform target = this.target;
    // A second unbind() has no target left and fails here rather than touching fields of a form
    // that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so it counts as unbound even though the
    // remaining steps are still running.
    this.target = null;

    target.imgvAstroImage_feedback = null;
    target.firstname = null;
    target.astroname_feedback = null;
    target.feedback_maintext = null;
    target.starone = null;
    target.startwo = null;
    target.starthree = null;
    target.starfour = null;
    target.starfive = null;
    target.speciality_feedback = null;
    target.text_head = null;
    target.tvHowurExpereance = null;
    target.submit_btn = null;
    target.close_feedback = null;
    target.toolbar_title = null;

    // The anonymous listeners capture the target, so they are removed to keep the views from
    // holding the form alive.
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
