/*
 * Connects SearchAstro's view fields to views in its layout and clears them again. The
 * one-argument constructor searches the Activity's window decor view, and the other searches the
 * given root. findRequiredViewAsType throws if an id is missing or the view has another type.
 * unbind can run only once, because it nulls the stored target first.
 */
package com.telvavia.phone.advice.javaclass;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class SearchAstro_ViewBinding implements Unbinder {
    private SearchAstro target;

    public SearchAstro_ViewBinding(SearchAstro target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchAstro_ViewBinding(SearchAstro target, View source) {
        this.target = target;

        // Each field is looked up by the same id its @BindView annotation names.
        target.evSearchAstro = Utils.findRequiredViewAsType(source, R.id.evSearchAstro, "field 'evSearchAstro'", EditText.class);
        target.frameAstroList = Utils.findRequiredViewAsType(source, R.id.frameAstroList, "field 'frameAstroList'", FrameLayout.class);
        target.tvNoAstroFound = Utils.findRequiredViewAsType(source, R.id.tvNoAstroFound, "field 'tvNoAstroFound'", TextView.class);
        target.imgvSearch = Utils.findRequiredViewAsType(source, R.id.imgvSearch, "field 'imgvSearch'", ImageView.class);
        target.imgvBack = Utils.findRequiredViewAsType(source, R.id.imgvBack, "field 'imgvBack'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SearchAstro target = this.target;
        // A second unbind fails here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.evSearchAstro = null;
        target.frameAstroList = null;
        target.tvNoAstroFound = null;
        target.imgvSearch = null;
        target.imgvBack = null;
        target.toolBar = null;
    }
}
