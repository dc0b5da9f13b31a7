/*
 * Assigns the fragment's annotated view fields by id and clears them again, in the form
 * ButterKnife generates for a class with @BindView fields. The constructor finds each of the
 * thirty-three annotated TextViews in the given root view and writes it into the fragment. unbind
 * nulls the same fields and may be called once. The two ImageViews are not annotated and are not
 * touched here.
 */
package com.telvavia.phone.advice.matchmaking.birthDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

/**
 * Holds the fragment only between construction and unbind, so after unbinding the binding keeps no
 * reference to it.
 */
public class AstromatchmakingdetailsFragment_ViewBinding implements Unbinder {
    private AstromatchmakingdetailsFragment target;

    /**
     * Each lookup is required: ButterKnife's Utils.findRequiredViewAsType throws if the id is
     * absent from source or the view is not a TextView, naming the quoted field in its message. A
     * layout missing any of these ids therefore fails at bind time rather than at the first
     * setText.
     */
    public AstromatchmakingdetailsFragment_ViewBinding(AstromatchmakingdetailsFragment target, View source) {
        this.target = target;

        // Fields are assigned in the same row order as in the fragment; the ids match the ones
        // onCreateView uses with findViewById, so on the same root view both paths yield the same
        // views.
        target.tv_malevarna = Utils.findRequiredViewAsType(source, R.id.tv_malevarna, "field 'tv_malevarna'", TextView.class);
        target.tv_femalevarna = Utils.findRequiredViewAsType(source, R.id.tv_femalevarna, "field 'tv_femalevarna'", TextView.class);

        target.tv_vashyamale = Utils.findRequiredViewAsType(source, R.id.tv_vashyamale, "field 'tv_vashyamale'", TextView.class);
        target.tv_vashyafemale = Utils.findRequiredViewAsType(source, R.id.tv_vashyafemale, "field 'tv_vashyafemale'", TextView.class);

        target.tv_yonimale = Utils.findRequiredViewAsType(source, R.id.tv_yonimale, "field 'tv_yonimale'", TextView.class);
        target.tv_yonifemale = Utils.findRequiredViewAsType(source, R.id.tv_yonifemale, "field 'tv_yonifemale'", TextView.class);

        target.tv_ganmale = Utils.findRequiredViewAsType(source, R.id.tv_ganmale, "field 'tv_ganmale'", TextView.class);
        target.tv_ganfemale = Utils.findRequiredViewAsType(source, R.id.tv_ganfemale, "field 'tv_ganfemale'", TextView.class);

        target.tv_nadimale = Utils.findRequiredViewAsType(source, R.id.tv_nadimale, "field 'tv_nadimale'", TextView.class);
        target.tv_nadifemale = Utils.findRequiredViewAsType(source, R.id.tv_nadifemale, "field 'tv_nadifemale'", TextView.class);

        target.tv_lordmale = Utils.findRequiredViewAsType(source, R.id.tv_lordmale, "field 'tv_lordmale'", TextView.class);
        target.tv_lordfemale = Utils.findRequiredViewAsType(source, R.id.tv_lordfemale, "field 'tv_lordfemale'", TextView.class);

        target.tv_charanmale = Utils.findRequiredViewAsType(source, R.id.tv_charanmale, "field 'tv_charanmale'", TextView.class);
        target.tv_charanfemale = Utils.findRequiredViewAsType(source, R.id.tv_charanfemale, "field 'tv_charanfemale'", TextView.class);

        target.tv_yogmale = Utils.findRequiredViewAsType(source, R.id.tv_yogmale, "field 'tv_yogmale'", TextView.class);
        target.tv_yogfemale = Utils.findRequiredViewAsType(source, R.id.tv_yogfemale, "field 'tv_yogfemale'", TextView.class);

        target.tv_karanmale = Utils.findRequiredViewAsType(source, R.id.tv_karanmale, "field 'tv_karanmale'", TextView.class);
        target.tv_karanfemale = Utils.findRequiredViewAsType(source, R.id.tv_karanfemale, "field 'tv_karanfemale'", TextView.class);

        target.tv_tithimale = Utils.findRequiredViewAsType(source, R.id.tv_tithimale, "field 'tv_tithimale'", TextView.class);
        target.tv_tithifemale = Utils.findRequiredViewAsType(source, R.id.tv_tithifemale, "field 'tv_tithifemale'", TextView.class);

        // Slot labels first, then the ten row headings, then the details title.
        target.male= Utils.findRequiredViewAsType(source, R.id.male, "field 'male'", TextView.class);
        target.female= Utils.findRequiredViewAsType(source, R.id.female, "field 'female'", TextView.class);

        target.varna= Utils.findRequiredViewAsType(source, R.id.varna, "field 'varna'", TextView.class);
        target.yoni= Utils.findRequiredViewAsType(source, R.id.yoni, "field 'yoni'", TextView.class);

        target.vashya= Utils.findRequiredViewAsType(source, R.id.vashya, "field 'vashya'", TextView.class);
        target.gan= Utils.findRequiredViewAsType(source, R.id.gan, "field 'gan'", TextView.class);

        target.nadi= Utils.findRequiredViewAsType(source, R.id.nadi, "field 'nadi'", TextView.class);
        target.lord= Utils.findRequiredViewAsType(source, R.id.lord, "field 'lord'", TextView.class);

        target.charan= Utils.findRequiredViewAsType(source, R.id.charan, "field 'charan'", TextView.class);
        target.yog= Utils.findRequiredViewAsType(source, R.id.yog, "field 'yog'", TextView.class);

        target.karan= Utils.findRequiredViewAsType(source, R.id.karan, "field 'karan'", TextView.class);
        target.tithi= Utils.findRequiredViewAsType(source, R.id.tithi, "field 'tithi'", TextView.class);

        target.tv_details= Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tv_details'", TextView.class);


    }

    /**
     * Clearing the fields lets the fragment's old views be collected once its view is gone.
     */
    @Override
    public void unbind() {
        AstromatchmakingdetailsFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any code that writes to these fields, such as
        // onMaleAndFemaleAstroDetailsSuccess, throws NullPointerException unless the fields are
        // assigned again.
        target.tv_malevarna = null;
        target.tv_femalevarna = null;

        target.tv_vashyamale = null;
        target.tv_vashyafemale = null;


        target.tv_yonimale = null;
        target.tv_yonifemale = null;


        target.tv_ganmale = null;
        target.tv_ganfemale = null;

        target.tv_nadimale = null;
        target.tv_nadifemale = null;


        target.tv_lordmale = null;
        target.tv_lordfemale = null;

        target.tv_charanmale = null;
        target.tv_charanfemale = null;

        target.tv_yogmale = null;
        target.tv_yogfemale = null;

        target.tv_karanmale = null;
        target.tv_karanfemale = null;

        target.tv_tithimale = null;
        target.tv_tithifemale = null;

        // The ImageViews were not bound here, so they are not cleared either.
        target.male=null;
        target.female=null;

        target.varna=null;
        target.yoni=null;
        target.vashya=null;
        target.gan=null;
        target.nadi=null;
        target.lord=null;
        target.charan=null;
        target.yog=null;
        target.karan=null;
        target.tithi=null;

        target.tv_details=null;



    }
}
