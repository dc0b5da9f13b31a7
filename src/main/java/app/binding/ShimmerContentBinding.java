/*
 * Holds twenty views and nested bindings of one screen, among them a ShimmerFrameLayout, a
 * ToggleButton and a CardView, each passed in ready-made to the constructor. The class has no
 * factory, so whoever builds it must look up every child and nested binding first. getRoot returns
 * the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import app.misc.MultiKindHolder;

import app.toolbar.ToolbarBinding;
import app.instabug.core.IncludeToolbarBinding;
import apm.config.ApmConfigHandler;
import app.core2.LocalDataStore;

public final class ShimmerContentBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * header and footer share the ScreenLoadingBinding type, and avatarSlot and subtitleSlot share
     * ToolbarBinding, so each pair is two separate instances of one nested layout type.
     */
    public final ScreenLoadingBinding header;
    public final ScreenLoadingBinding footer;
    public final ToolbarBinding avatarSlot;
    public final CardView card;
    public final IncludeToolbarBinding primaryAction;
    public final IncludeToolbarBinding secondaryAction;
    public final ImageView image;
    public final ApmConfigHandler actions;
    public final RelativeLayout container;
    public final ShimmerFrameLayout shimmer;
    public final AnimatedImageBinding errorState;
    public final ToolbarBinding subtitleSlot;
    public final LocalDataStore emptyState;
    public final ToggleButton toggle;
    public final MultiKindHolder notice;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    /**
     * contentRoot is a second ConstraintLayout kept beside root; getRoot never returns it.
     */
    public final ConstraintLayout contentRoot;

    /**
     * Stores every argument as given with no null or type checks, so a missing child must be
     * caught by whoever looks it up.
     */
    public ShimmerContentBinding(ConstraintLayout root, ScreenLoadingBinding header, ScreenLoadingBinding footer, ToolbarBinding avatarSlot, CardView card, IncludeToolbarBinding primaryAction, IncludeToolbarBinding secondaryAction, ImageView image, ApmConfigHandler actions, RelativeLayout container, ShimmerFrameLayout shimmer, AnimatedImageBinding errorState, ToolbarBinding subtitleSlot, LocalDataStore emptyState, ToggleButton toggle, MultiKindHolder notice, TextView titleText, TextView subtitleText, TextView bodyText, ConstraintLayout contentRoot) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.avatarSlot = avatarSlot;
        this.card = card;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.image = image;
        this.actions = actions;
        this.container = container;
        this.shimmer = shimmer;
        this.errorState = errorState;
        this.subtitleSlot = subtitleSlot;
        this.emptyState = emptyState;
        this.toggle = toggle;
        this.notice = notice;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.contentRoot = contentRoot;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
