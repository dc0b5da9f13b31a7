/*
 * Binds the views of a CalrolixSectionMainActivity layout into the activity's fields and clears
 * them again. One of the two constructors does the lookups, and unbind() undoes them. Each lookup
 * is done once at construction, so the views must already exist in the given source tree. unbind()
 * may be called only once per binding.
 */
package com.telvavia.phone.advice.calrolixSectionFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

public class CalrolixSectionMainActivity_ViewBinding implements Unbinder {
    private CalrolixSectionMainActivity target;

    public CalrolixSectionMainActivity_ViewBinding(CalrolixSectionMainActivity target) {
        // Uses the window's decor view as the search root so that every view in the activity's
        // content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CalrolixSectionMainActivity_ViewBinding(CalrolixSectionMainActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails immediately if the id is absent or the view has another
        // type, so a layout change shows up at bind time and not later as a null field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        // The field name and the layout id differ here, so renaming either one needs this line
        // updated.
        target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
        target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
        target.rel_lifereport = Utils.findRequiredViewAsType(source, R.id.rel_lifereport, "field 'rel_lifereport'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CalrolixSectionMainActivity target = this.target;
        // A second unbind() call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is dropped before the fields are nulled, so the binding stops holding
        // the activity even though the local copy is still used below.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar_title = null;
        target.tool_bar = null;
        target.refresh_content = null;
        target.mNoInternetLinear = null;
        target.rel_lifereport = null;
    }
}
