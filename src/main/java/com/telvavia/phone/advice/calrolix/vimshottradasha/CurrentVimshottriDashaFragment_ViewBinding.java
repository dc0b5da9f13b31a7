/*
 * Connects the fragment's fifteen TextView fields to views under an inflated root, and later
 * releases them. The constructor looks up each id in source and assigns the result straight into
 * the target's field. unbind nulls those same fields and its own target reference, so one binding
 * object supports a single bind and unbind cycle.
 */
package com.telvavia.phone.advice.calrolix.vimshottradasha;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class CurrentVimshottriDashaFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards is the marker that these bindings were already
     * cleared.
     */
    private CurrentVimshottriDashaFragment target;

    @UiThread
    public CurrentVimshottriDashaFragment_ViewBinding(CurrentVimshottriDashaFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not a
        // TextView, so the layout must contain every id below. The quoted field name is used only
        // in that error message.
        target.tvMajorVimshotriDasha = Utils.findRequiredViewAsType(source, R.id.tvMajorVimshotriDasha, "field 'tvMajorVimshotriDasha'", TextView.class);
        target.tvSignNameMajorVimshotriDasha = Utils.findRequiredViewAsType(source, R.id.tvSignNameMajorVimshotriDasha, "field 'tvSignNameMajorVimshotriDasha'", TextView.class);
        target.tvStartDateMajorDasha = Utils.findRequiredViewAsType(source, R.id.tvStartDateMajorDasha, "field 'tvStartDateMajorDasha'", TextView.class);
        target.tvAntarVimshotriDasha = Utils.findRequiredViewAsType(source, R.id.tvAntarVimshotriDasha, "field 'tvAntarVimshotriDasha'", TextView.class);
        target.tvSignNameAntar_Dasha = Utils.findRequiredViewAsType(source, R.id.tvSignNameAntar_Dasha, "field 'tvSignNameAntar_Dasha'", TextView.class);
        target.tvStartDateAntar_Dasha = Utils.findRequiredViewAsType(source, R.id.tvStartDateAntar_Dasha, "field 'tvStartDateAntar_Dasha'", TextView.class);
        target.tvPratyantarVimshotriDasha = Utils.findRequiredViewAsType(source, R.id.tvPratyantarVimshotriDasha, "field 'tvPratyantarVimshotriDasha'", TextView.class);
        target.tvSignNamePratyantar_Dasha = Utils.findRequiredViewAsType(source, R.id.tvSignNamePratyantar_Dasha, "field 'tvSignNamePratyantar_Dasha'", TextView.class);
        target.tvStartDatePratyantar_Dasha = Utils.findRequiredViewAsType(source, R.id.tvStartDatePratyantar_Dasha, "field 'tvStartDatePratyantar_Dasha'", TextView.class);
        target.tvSookshmaVimshotriDasha = Utils.findRequiredViewAsType(source, R.id.tvSookshmaVimshotriDasha, "field 'tvSookshmaVimshotriDasha'", TextView.class);
        target.tvSignNameSookshma_Dasha = Utils.findRequiredViewAsType(source, R.id.tvSignNameSookshma_Dasha, "field 'tvSignNameSookshma_Dasha'", TextView.class);
        target.tvStartDateSookshma_Dasha = Utils.findRequiredViewAsType(source, R.id.tvStartDateSookshma_Dasha, "field 'tvStartDateSookshma_Dasha'", TextView.class);
        target.tvPranVimshotriDasha = Utils.findRequiredViewAsType(source, R.id.tvPranVimshotriDasha, "field 'tvPranVimshotriDasha'", TextView.class);
        target.tvSignNamePran_Dasha = Utils.findRequiredViewAsType(source, R.id.tvSignNamePran_Dasha, "field 'tvSignNamePran_Dasha'", TextView.class);
        target.tvStartDatePran_Dasha = Utils.findRequiredViewAsType(source, R.id.tvStartDatePran_Dasha, "field 'tvStartDatePran_Dasha'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the fragment.
        CurrentVimshottriDashaFragment target = this.target;
        // A second unbind call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, the fragment's view fields stay null until a new binding assigns them
        // again.
        target.tvMajorVimshotriDasha = null;
        target.tvSignNameMajorVimshotriDasha = null;
        target.tvStartDateMajorDasha = null;
        target.tvAntarVimshotriDasha = null;
        target.tvSignNameAntar_Dasha = null;
        target.tvStartDateAntar_Dasha = null;
        target.tvPratyantarVimshotriDasha = null;
        target.tvSignNamePratyantar_Dasha = null;
        target.tvStartDatePratyantar_Dasha = null;
        target.tvSookshmaVimshotriDasha = null;
        target.tvSignNameSookshma_Dasha = null;
        target.tvStartDateSookshma_Dasha = null;
        target.tvPranVimshotriDasha = null;
        target.tvSignNamePran_Dasha = null;
        target.tvStartDatePran_Dasha = null;
    }
}
