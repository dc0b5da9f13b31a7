/*
 * Binds the call rating dialog's views with Butter Knife. It looks up each required view under the
 * dialog's window decor and stores it in the matching field of the dialog. The submit and close
 * views get debounced click listeners that call sumbmitFeedBack and closeFeedBack. unbind clears
 * every field and both listeners, and it may run only once. The dialog's content view must already
 * be set before construction, because any missing id makes the lookup fail.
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

public class AstrologerCallRatingDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. That null is how a second unbind is detected.
     */
    private AstrologerCallRatingDialog target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view7f0a06fe;
    private View view7f0a0128;

    /**
     * Uses the window's decor view as the search root, so the dialog must have a window and
     * inflated content by this point.
     */
    public AstrologerCallRatingDialog_ViewBinding(AstrologerCallRatingDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AstrologerCallRatingDialog_ViewBinding(final AstrologerCallRatingDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception that names the field when the id is absent or the
        // view has a different type. A layout change therefore surfaces here as a crash, not as a
        // null field.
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
        // One lookup serves both the field and the click binding. The description names both, so
        // an error message points at each use.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submit_btn' and method 'sumbmitFeedBack'");
        target.submit_btn = Utils.castView(view, R.id.submit_btn, "field 'submit_btn'", TextView.class);
        view7f0a06fe = view;
        // The debouncing listener drops clicks that come in while an earlier debounced click is
        // still pending. This keeps a fast double tap from submitting feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.sumbmitFeedBack();
            }
        });
        // Same pattern as the submit view: it is stored in the field, kept for unbind, and tapping
        // it calls closeFeedBack.
        view = Utils.findRequiredView(source, R.id.close_feedback, "field 'close_feedback' and method 'closeFeedBack'");
        target.close_feedback = Utils.castView(view, R.id.close_feedback, "field 'close_feedback'", ImageView.class);
        view7f0a0128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.closeFeedBack();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and then cleared before any work, so a repeated unbind throws
        // instead of clearing things twice.
        AstrologerCallRatingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the dialog holding its views after unbinding. Fields
        // used after this point are null.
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

        // Removing the listeners breaks the link from each view back to the dialog through the
        // anonymous listener classes.
        view7f0a06fe.setOnClickListener(null);
        view7f0a06fe = null;
        view7f0a0128.setOnClickListener(null);
        view7f0a0128 = null;
    }
}
