/*
 * Connects the views of AstroChatConsultationDialog to its fields by id through ButterKnife's
 * Utils helpers. Clicks on the submit and close views go to sumbmitFeedBack and closeFeedBack on
 * that dialog. Binding with the dialog alone searches from its window's decor view, so the content
 * must already be set. unbind sets each bound field and both listeners back to null and refuses a
 * second call.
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

public class AstroChatConsultationDialog_ViewBinding implements Unbinder {
  private AstroChatConsultationDialog target;

  /**
   * Holds the submit view so that its listener can be removed in unbind.
   */
  private View view7f0a06fe;

  /**
   * Holds the close view so that its listener can be removed in unbind.
   */
  private View view7f0a0128;

  public AstroChatConsultationDialog_ViewBinding(AstroChatConsultationDialog target) {
    // The window's decor view serves as the root for every id lookup that follows.
    this(target, target.getWindow().getDecorView());
  }

  public AstroChatConsultationDialog_ViewBinding(final AstroChatConsultationDialog target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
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
    // Found as a plain View so the same reference can serve both the field cast and the stored
    // listener target.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'sumbmitFeedBack'");
    target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
    view7f0a06fe = view;
    // The debouncing listener ignores rapid repeat taps, so feedback is submitted once per burst
    // of taps.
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
    AstroChatConsultationDialog target = this.target;
    // Calling unbind twice throws, which makes a repeated teardown visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the null check above catches any later call.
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

    // Detaching the listeners drops the views' references to the dialog.
    view7f0a06fe.setOnClickListener(null);
    view7f0a06fe = null;
    view7f0a0128.setOnClickListener(null);
    view7f0a0128 = null;
  }
}
