/*
 * Connects the views of AstroCallConsultationRatingDialog to its fields by id using ButterKnife
 * helpers. Taps on the submit and close views are routed to the dialog's sumbmitFeedBack and
 * closeFeedBack methods. The one-argument constructor searches from the dialog window's decor
 * view, so the dialog's layout must be set before binding. unbind undoes the work by clearing
 * every bound field and both listeners, and it may run only once.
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

public class AstroCallConsultationRatingDialog_ViewBinding implements Unbinder {
  private AstroCallConsultationRatingDialog target;

  /**
   * Holds the submit view so that unbind can detach its click listener.
   */
  private View view7f0a06fe;

  /**
   * Holds the close view for the same reason as the submit view.
   */
  private View view7f0a0128;

  public AstroCallConsultationRatingDialog_ViewBinding(AstroCallConsultationRatingDialog target) {
    // The decor view is the root searched for every id, so the content must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AstroCallConsultationRatingDialog_ViewBinding(final AstroCallConsultationRatingDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.imgvAstroImage_feedback = Utils.findRequiredViewAsType(source, R.id.imgvAstroImage_feedback, "field 'imgvAstroImage_feedback'", ImageView.class);
    target.firstname = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstname'", TextView.class);
    target.speciality_feedback = Utils.findRequiredViewAsType(source, R.id.speciality_feedback, "field 'speciality_feedback'", TextView.class);
    target.starone = Utils.findRequiredViewAsType(source, R.id.starone, "field 'starone'", ImageView.class);
    target.startwo = Utils.findRequiredViewAsType(source, R.id.startwo, "field 'startwo'", ImageView.class);
    target.starthree = Utils.findRequiredViewAsType(source, R.id.starthree, "field 'starthree'", ImageView.class);
    target.starfour = Utils.findRequiredViewAsType(source, R.id.starfour, "field 'starfour'", ImageView.class);
    target.starfive = Utils.findRequiredViewAsType(source, R.id.starfive, "field 'starfive'", ImageView.class);
    target.tvHowurExpereance = Utils.findRequiredViewAsType(source, R.id.tvHowurExpereance, "field 'tvHowurExpereance'", TextView.class);
    target.astroname_feedback = Utils.findRequiredViewAsType(source, R.id.astroname_feedback, "field 'astroname_feedback'", TextView.class);
    target.feedback_maintext = Utils.findRequiredViewAsType(source, R.id.feedback_maintext, "field 'feedback_maintext'", EditText.class);
    target.tvBePolite = Utils.findRequiredViewAsType(source, R.id.tvBePolite, "field 'tvBePolite'", TextView.class);
    // Found as a plain View first, so the same reference can be cast for the field and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'sumbmitFeedBack'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view7f0a06fe = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // calls sumbmitFeedBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sumbmitFeedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_feedback, "field 'close_feedback' and method 'closeFeedBack'");
    target.close_feedback = Utils.castView(view, R.id.close_feedback, "field 'close_feedback'", ImageView.class);
    view7f0a0128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFeedBack();
      }
    });
  }

  @Override
  public void unbind() {
    AstroCallConsultationRatingDialog target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the guard above catch any repeated call.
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
    target.tvHowurExpereance = null;
    target.astroname_feedback = null;
    target.feedback_maintext = null;
    target.tvBePolite = null;
    target.submit_btn = null;
    target.close_feedback = null;

    // Removing the listeners stops the views from holding references back to the dialog.
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
