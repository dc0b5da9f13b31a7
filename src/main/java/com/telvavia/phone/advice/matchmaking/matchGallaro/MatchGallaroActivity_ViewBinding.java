/*
 * Connects twenty views of a MatchGallaroActivity layout to fields of that activity, and later
 * disconnects them. Construction looks up each view by resource id under a root view and assigns
 * it, cast to its type, to the matching activity field. Unbind sets the same fields back to null.
 * The instance keeps the activity as its only state, so unbind works once and only after
 * construction has succeeded.
 */
package com.telvavia.phone.advice.matchmaking.matchGallaro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class MatchGallaroActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled; it becomes null after unbind, which is how a
     * second unbind is detected.
     */
    private MatchGallaroActivity target;

    public MatchGallaroActivity_ViewBinding(MatchGallaroActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window content rather than one subtree.
        this(target, target.getWindow().getDecorView());
    }

    public MatchGallaroActivity_ViewBinding(MatchGallaroActivity target, View source) {
        // The target is stored first so that unbind can find it later. The lookups below run in
        // order, and the first missing or mismatched view stops the constructor with an exception,
        // leaving the later fields unset.
        this.target = target;

        // Each call finds the view by id under source and checks it against the given class; the
        // quoted text names the field in the error if the id is absent or the view has another
        // type.
        target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
        target.tv_manglikpresentstatusmale = Utils.findRequiredViewAsType(source, R.id.tv_manglikpresentstatusmale, "field 'tv_manglikpresentstatusmale'", TextView.class);
        target.circularProgressBarMaleStatus = Utils.findRequiredViewAsType(source, R.id.circularProgressBarMaleStatus, "field 'circularProgressBarMaleStatus'", ProgressBar.class);
        target.tv_manglikmalepercentage = Utils.findRequiredViewAsType(source, R.id.tv_manglikmalepercentage, "field 'tv_manglikmalepercentage'", TextView.class);
        target.tv_manglikmalereport = Utils.findRequiredViewAsType(source, R.id.tv_manglikmalereport, "field 'tv_manglikmalereport'", TextView.class);
        target.circularProgressBarFeMaleStatus = Utils.findRequiredViewAsType(source, R.id.circularProgressBarFeMaleStatus, "field 'circularProgressBarFeMaleStatus'", ProgressBar.class);
        target.tv_manglikfemalepercentage = Utils.findRequiredViewAsType(source, R.id.tv_manglikfemalepercentage, "field 'tv_manglikfemalepercentage'", TextView.class);
        target.tv_manglikpresentstatusfemale = Utils.findRequiredViewAsType(source, R.id.tv_manglikpresentstatusfemale, "field 'tv_manglikpresentstatusfemale'", TextView.class);
        target.tv_manglikfemalereport = Utils.findRequiredViewAsType(source, R.id.tv_manglikfemalereport, "field 'tv_manglikfemalereport'", TextView.class);
        target.tv_manglikanalysis = Utils.findRequiredViewAsType(source, R.id.tv_manglikanalysis, "field 'tv_manglikanalysis'", TextView.class);
        // Field and id names differ here and on the next lines (toolbar comes from toolbar_top),
        // so renaming a layout id means editing the id argument, not the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
        target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
        // Bound as a RelativeLayout, so the element with this id must be a RelativeLayout or a
        // subclass, or the type check fails.
        target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
        target.lnr_gallaro = Utils.findRequiredViewAsType(source, R.id.lnr_gallaro, "field 'lnr_gallaro'", LinearLayout.class);
        target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
        target.tv_manglikconclusion = Utils.findRequiredViewAsType(source, R.id.tv_manglikconclusion, "field 'tv_manglikconclusion'", TextView.class);
        target.tv_ascedantname = Utils.findRequiredViewAsType(source, R.id.tv_ascedantname, "field 'tv_ascedantname'", TextView.class);
        target.mangliktext = Utils.findRequiredViewAsType(source, R.id.mangliktext, "field 'mangliktext'", TextView.class);
        target.tv_physical = Utils.findRequiredViewAsType(source, R.id.tv_physical, "field 'tv_physical'", TextView.class);
        target.secong = Utils.findRequiredViewAsType(source, R.id.secong, "field 'secong'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchGallaroActivity target = this.target;
        // A repeated unbind ends here instead of clearing the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binder no longer keeps
        // the activity reachable.
        this.target = null;

        // Clearing every bound field releases the views held by the activity; any later use of
        // these fields in the activity sees null.
        target.mHeaderTextView = null;
        target.tv_manglikpresentstatusmale = null;
        target.circularProgressBarMaleStatus = null;
        target.tv_manglikmalepercentage = null;
        target.tv_manglikmalereport = null;
        target.circularProgressBarFeMaleStatus = null;
        target.tv_manglikfemalepercentage = null;
        target.tv_manglikpresentstatusfemale = null;
        target.tv_manglikfemalereport = null;
        target.tv_manglikanalysis = null;
        target.toolbar = null;
        target.refresh_content = null;
        target.mNoInternetLinear = null;
        target.lnr_gallaro = null;
        target.imgBackPress = null;
        target.tv_manglikconclusion = null;
        target.tv_ascedantname = null;
        target.mangliktext = null;
        target.tv_physical = null;
        target.secong = null;
    }
}
