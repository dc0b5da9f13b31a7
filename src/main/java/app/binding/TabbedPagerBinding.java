/*
 * Holds the views of the tabbed_pager screen as public final fields, including its toolbar include
 * wrapped in an ApmConfigHandler. inflate resolves every view by id from one inflated tree and
 * passes them to the constructor, and getRoot returns the MotionLayout root. Only the include
 * lookup is effectively required, because none of the other results are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.telvavia.phone.advice.R;

import apm.config.ApmConfigHandler;

/**
 * Bundles the views of a tabbed pager screen. Callers pass every view to the constructor, or
 * inflate tabbed_pager (the daily horoscope details screen).
 */
public final class TabbedPagerBinding implements ViewBinding {
    public final MotionLayout root;
    public final ImageView coverImage;
    public final TextView titleText;
    public final ImageView iconImage;
    public final LinearLayout bottomBar;
    public final MotionLayout motionContainer;
    public final LinearLayout navigationBar;
    public final ViewPager2 pager;
    public final ProgressBar progressBar;
    public final ImageView actionIcon;
    public final TabLayout tabs;
    /**
     * Wraps the toolbar include's root and four of its child views; inflate builds it rather than
     * looking it up.
     */
    public final ApmConfigHandler contentBinding;
    public final TextView footerText;

    /**
     * Stores the views unchecked; any of them may be null when they come from inflate.
     */
    public TabbedPagerBinding(MotionLayout root, ImageView coverImage, TextView titleText,
                              ImageView iconImage, LinearLayout bottomBar, MotionLayout motionContainer,
                              LinearLayout navigationBar, ViewPager2 pager, ProgressBar progressBar,
                              ImageView actionIcon, TabLayout tabs, ApmConfigHandler contentBinding,
                              TextView footerText) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.bottomBar = bottomBar;
        this.motionContainer = motionContainer;
        this.navigationBar = navigationBar;
        this.pager = pager;
        this.progressBar = progressBar;
        this.actionIcon = actionIcon;
        this.tabs = tabs;
        this.contentBinding = contentBinding;
        this.footerText = footerText;
    }

    /**
     * Inflates tabbed_pager without a parent. The toolbar include's views go on contentBinding as
     * the screen reads them: holder the back icon, store the title, toolbar the toolbar.
     */
    public static TabbedPagerBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so layout params declared on the layout's root element are
        // discarded.
        View root = inflater.inflate(R.layout.tabbed_pager, null, false);
        View bar = root.findViewById(R.id.contentBinding);
        // If the include with id contentBinding is absent, bar is null and these lookups throw
        // NullPointerException; the inner lookups search only the include's subtree, and their
        // results are not checked.
        ApmConfigHandler content = new ApmConfigHandler(bar, bar.findViewById(R.id.backButton),
                bar.findViewById(R.id.toolbarIcon), bar.findViewById(R.id.toolbar), bar.findViewById(R.id.toolbarTitle), 10);
        // The root must be a MotionLayout or the cast throws; every other findViewById result goes
        // in unchecked, so a missing id leaves that field null.
        return new TabbedPagerBinding((MotionLayout) root, root.findViewById(R.id.coverImage),
                root.findViewById(R.id.titleText), root.findViewById(R.id.iconImage), root.findViewById(R.id.bottomBar),
                root.findViewById(R.id.motionContainer), root.findViewById(R.id.navigationBar), root.findViewById(R.id.pager),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.actionIcon), root.findViewById(R.id.tabs),
                content, root.findViewById(R.id.footerText));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
