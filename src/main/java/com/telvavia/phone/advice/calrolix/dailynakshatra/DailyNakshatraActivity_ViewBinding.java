/*
 * Butter Knife binding that fills DailyNakshatraActivity's view fields from its layout and clears
 * them again. The one-argument constructor uses the window's decor view as the lookup root, so it
 * must run after the activity's content view is set. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws if a view id is absent or has a different type.
 * unbind may succeed only once: it drops the target, then nulls every field bound here, and a
 * second call throws IllegalStateException.
 */
package com.telvavia.phone.advice.calrolix.dailynakshatra;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvavia.phone.advice.R;

public class DailyNakshatraActivity_ViewBinding implements Unbinder {

    private DailyNakshatraActivity target;

    public DailyNakshatraActivity_ViewBinding(DailyNakshatraActivity target) {
        // getDecorView is the window's top-level view, so any id in the activity's content layout
        // can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public DailyNakshatraActivity_ViewBinding(DailyNakshatraActivity target, View source) {
        this.target = target;

        // The quoted string only names the field in the exception message when the lookup fails.
        target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.header_text, "field 'mHeaderTextView'", TextView.class);
        target.tv_predictiondate = Utils.findRequiredViewAsType(source, R.id.tv_predictiondate, "field 'tv_predictiondate'", TextView.class);
        target.tv_healthdetails = Utils.findRequiredViewAsType(source, R.id.tv_healthdetails, "field 'tv_healthdetails'", TextView.class);
        target.tv_emotionsldetails = Utils.findRequiredViewAsType(source, R.id.tv_emotionsldetails, "field 'tv_emotionsldetails'", TextView.class);
        target.tv_personallifedetails = Utils.findRequiredViewAsType(source, R.id.tv_personallifedetails, "field 'tv_personallifedetails'", TextView.class);
        target.tv_luckdetails = Utils.findRequiredViewAsType(source, R.id.tv_luckdetails, "field 'tv_luckdetails'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_top, "field 'toolbar'", Toolbar.class);
        target.lnr_daily = Utils.findRequiredViewAsType(source, R.id.lnr_daily, "field 'lnr_daily'", LinearLayout.class);
        // The layout id differs from the field name, so renaming either side means updating this
        // mapping.
        target.refresh_content = Utils.findRequiredViewAsType(source, R.id.refresh_content_imageview, "field 'refresh_content'", ImageView.class);
        // The declared type must match the layout's view class, here RelativeLayout, or the lookup
        // throws.
        target.mNoInternetLinear = Utils.findRequiredViewAsType(source, R.id.no_internet_linear, "field 'mNoInternetLinear'", RelativeLayout.class);
        target.imgBackPress = Utils.findRequiredViewAsType(source, R.id.imgBackPress, "field 'imgBackPress'", ImageView.class);

        target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", TextView.class);
        target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
        target.tv_emotions = Utils.findRequiredViewAsType(source, R.id.tv_emotions, "field 'tv_emotions'", TextView.class);
        target.tv_personallife = Utils.findRequiredViewAsType(source, R.id.tv_personallife, "field 'tv_personallife'", TextView.class);
        target.tv_luck = Utils.findRequiredViewAsType(source, R.id.tv_luck, "field 'tv_luck'", TextView.class);
    }

    @Override
    public void unbind() {
        DailyNakshatraActivity target = this.target;
        // Clearing target before nulling the fields is what makes a repeated unbind fail fast
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here; a new binding needs a matching
        // line in both places.
        target.mHeaderTextView = null;
        target.tv_predictiondate = null;
        target.tv_healthdetails = null;
        target.tv_emotionsldetails = null;
        target.tv_personallifedetails = null;
        target.tv_luckdetails = null;
        target.toolbar = null;
        target.lnr_daily = null;
        target.refresh_content = null;
        target.mNoInternetLinear = null;
        target.imgBackPress = null;
        target.tv_health = null;
        target.today = null;
        target.tv_emotions = null;
        target.tv_personallife = null;
        target.tv_luck = null;
    }
}
