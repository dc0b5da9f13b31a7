package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import apm.config.ApmConfigHandler;

/**
 * Bundles the views of a tabbed pager screen. There is no inflate method here, so callers must
 * pass every view to the constructor themselves.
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
    public final ApmConfigHandler contentBinding;
    public final TextView footerText;

    /**
     * Arguments are stored as given, with no null checks.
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
     * Returns root, not motionContainer, as the view to attach, even though both are
     * MotionLayouts.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
