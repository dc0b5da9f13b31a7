package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.toolbar.PagerToolbarBinding;

/**
 * Binding for a screen with a ViewPager2, a tab row, a side panel, two lists and an included
 * toolbar. The toolbar is a nested binding, so its views are reached through toolbarBinding rather
 * than through fields here.
 */
public final class PagerScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager2 pager;
    public final LinearLayout tabLayout;
    public final ConstraintLayout sideLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final PagerToolbarBinding toolbarBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;

    public PagerScreenBinding(ConstraintLayout rootView, ViewPager2 pager, LinearLayout tabLayout, ConstraintLayout sideLayout, RecyclerView firstList, RecyclerView secondList, PagerToolbarBinding toolbarBinding, TextView titleText, TextView subtitleText, TextView countText) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.sideLayout = sideLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
