/*
 * Looks up the seven ButterKnife-annotated views of BirthAndAstroDetailsActivity by id and assigns
 * them to its fields, then clears those fields again in unbind.
 */
package com.telvavia.phone.advice.calrolix.BirthDetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

public class BirthAndAstroDetailsActivity_ViewBinding implements Unbinder {
    private BirthAndAstroDetailsActivity target;

    public BirthAndAstroDetailsActivity_ViewBinding(BirthAndAstroDetailsActivity target2) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target2, target2.getWindow().getDecorView());
    }

    public BirthAndAstroDetailsActivity_ViewBinding(BirthAndAstroDetailsActivity target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message. One missing view stops the binding of the rest.
        target2.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target2.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target2.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
        target2.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
        target2.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
        target2.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", LinearLayout.class);
        target2.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);
    }

    /**
     * Clears the target first and then each field. A second call finds the target null and throws,
     * so unbind must run at most once per binding.
     */
    public void unbind() {
        BirthAndAstroDetailsActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.tabLayout = null;
            target2.viewPager = null;
            target2.mHeaderTextView = null;
            target2.toolbar = null;
            target2.refresh_content = null;
            target2.mNoInternetLinear = null;
            target2.imgBackPress = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
