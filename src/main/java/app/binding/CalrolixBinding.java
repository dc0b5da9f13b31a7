/*
 * Holds the views of one of three inflated layouts behind a single set of fields: a layout with a
 * house view and a list, a two-bar layout and a three-bar layout. Each static factory inflates its
 * own layout, looks up views by id and passes them to the constructor that fits that shape. The
 * constructor records variant and then calls findScreenViews to fill the extra non-final fields
 * from the same root. inflate checks every id and throws on the first missing one, while the other
 * two factories pass their lookups through without null checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instabug.featuresrequest.ui.custom.SharedViewBinding;
import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.utils.calrolix.CalrolixHouseView;

/**
 * One class covers three view layouts. Which constructor ran sets variant to 0, 1 or 2: inflate
 * builds variant 1, inflateGallaro variant 0 and inflateBiorhythm variant 2. Fields typed as plain
 * View hold different widget types per variant, so check variant before casting them.
 */
public final class CalrolixBinding implements ViewBinding {
    // Tells which of the three layouts this binding was built from
    public final int variant;
    /**
     * Every constructor assigns this one parameter to rootLayout, root and rootView, so the three
     * fields always hold the same object, which getRoot also returns.
     */
    public final RelativeLayout rootLayout;
    // The root by the names the chart screens read it.
    public final RelativeLayout root;
    public final RelativeLayout rootView;
    /**
     * In variant 2 this comes from the id progressEmotional, so it is the same bar findScreenViews
     * later stores in progressEmotional; in variant 1 it is the R.id.progressBar that inflate
     * checked.
     */
    public final ProgressBar progressBar;
    /**
     * A FrameLayout in variant 1, where inflate requires it; in variants 0 and 2 it comes from an
     * unchecked findViewById and is null if the layout has no detailsLayout id.
     */
    public final View detailsLayout;

    /**
     * Every factory builds this with SharedViewBinding.bindToolbar over the view with id review;
     * the raw review view is not kept.
     */
    public final SharedViewBinding insightsView;
    /**
     * A ProgressBar in variants 0 and 2 (the progressIntellectual bar in variant 2), but any View
     * in variant 1.
     */
    public final View headerLayout;
    public final LinearLayout contentLayout;
    /**
     * A RecyclerView in variant 1 and a TextView in variants 0 and 2.
     */
    public final View listView;
    public final View footerLayout;

    /**
     * centerPanel, rightPanel and leftPanel are RelativeLayouts in variant 1 and TextViews in
     * variants 0 and 2, each found by its own id.
     */
    public final View centerPanel;
    public final ImageView iconView;
    public final TextView footnoteText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView noteText;
    public final TextView subtitleText;
    public final View rightPanel;
    public final TextView titleText;

    public final View leftPanel;
    /**
     * Three types by variant: TextView in 0, CalrolixHouseView in 1, and in 2 the progressPhysical
     * ProgressBar, the same view findScreenViews puts in progressPhysical.
     */
    public final View houseView;

    // Views the chart and biorhythm screens read, found under the root by id.
    public View noInternetLayout, progressView, progressLayout, chartLayout, firstTabLayout, secondTabLayout;
    /**
     * Like noInternetLayout and the fields declared with it, these are non-final because
     * findScreenViews fills them after the final fields; each is null when the inflated layout has
     * no view with that id.
     */
    public TextView firstTabText, secondTabText;
    public ProgressBar progressEmotional, progressIntellectual, progressPhysical;
    /** The horoscope chart screen's placeholder, hidden once the chart is drawn: its no-internet panel. */
    public View placeholderView;

    /**
     * Runs as the last step of every constructor and searches rootLayout's whole tree, so a
     * missing id leaves its field null instead of throwing.
     */
    private void findScreenViews() {
        noInternetLayout = rootLayout.findViewById(R.id.noInternetLayout);
        progressView = rootLayout.findViewById(R.id.progressView);
        progressLayout = rootLayout.findViewById(R.id.progressLayout);
        chartLayout = rootLayout.findViewById(R.id.chartLayout);
        firstTabLayout = rootLayout.findViewById(R.id.firstTabLayout);
        secondTabLayout = rootLayout.findViewById(R.id.secondTabLayout);
        firstTabText = rootLayout.findViewById(R.id.firstTabText);
        secondTabText = rootLayout.findViewById(R.id.secondTabText);
        // In variant 2 these are the same ids inflateBiorhythm passed as progressBar, headerLayout
        // and houseView, so progressEmotional and progressBar hold one object and setting progress
        // on either moves the same bar.
        progressEmotional = rootLayout.findViewById(R.id.progressEmotional);
        progressIntellectual = rootLayout.findViewById(R.id.progressIntellectual);
        progressPhysical = rootLayout.findViewById(R.id.progressPhysical);
        // placeholderView is just another name for noInternetLayout, so both are null together.
        placeholderView = noInternetLayout;
    }

    /**
     * Variant 2, the biorhythm screen's (inflateBiorhythm). Here headerLayout, progressBar and
     * houseView are the intellectual, emotional and physical bars, and footerLayout, listView and
     * the three panels are TextViews. This is why those fields are declared as View.
     */
    public CalrolixBinding(RelativeLayout rootLayout, ProgressBar progressBar, View detailsLayout, SharedViewBinding insightsView, LinearLayout contentLayout, TextView titleText, ProgressBar headerLayout, ImageView iconView, TextView subtitleText, TextView valueText, TextView labelText, TextView noteText, TextView footnoteText, TextView footerLayout, TextView listView, TextView leftPanel, TextView centerPanel, TextView rightPanel, ProgressBar houseView) {
        // All three constructors take 19 parameters; a call reaches this one because its
        // SharedViewBinding sits fourth, against third for variant 1 and sixth for variant 0,
        // while the generic findViewById results fit any View parameter.
        this.variant = 2;
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.rootView = rootLayout;
        this.progressBar = progressBar;
        this.detailsLayout = detailsLayout;
        this.insightsView = insightsView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.footnoteText = footnoteText;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.houseView = houseView;
        findScreenViews();
    }

    /**
     * Variant 1, the shape inflate returns. houseView is a CalrolixHouseView, listView a
     * RecyclerView, and the panels are RelativeLayouts.
     */
    public CalrolixBinding(RelativeLayout rootLayout, FrameLayout detailsLayout, SharedViewBinding insightsView, CalrolixHouseView houseView, LinearLayout contentLayout, View headerLayout, RelativeLayout footerLayout, RecyclerView listView, ProgressBar progressBar, ImageView iconView, RelativeLayout leftPanel, RelativeLayout centerPanel, RelativeLayout rightPanel, TextView titleText, TextView subtitleText, TextView valueText, TextView labelText, TextView noteText, TextView footnoteText) {
        // inflate reaches this overload with locals that carry the concrete types;
        // SharedViewBinding is the third argument here.
        this.variant = 1;
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.rootView = rootLayout;
        this.detailsLayout = detailsLayout;
        this.insightsView = insightsView;
        this.houseView = houseView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.progressBar = progressBar;
        this.iconView = iconView;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.footnoteText = footnoteText;
        findScreenViews();
    }

    /**
     * Every case returns rootLayout, so all three variants report the same root.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /** Variant 2 from its own layout: the bars are the ones the progress task reads by id. */
    public static CalrolixBinding inflateBiorhythm(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the tree is detached; the cast
        // requires the layout's root to be a RelativeLayout.
        View r = inflater.inflate(R.layout.calrolix_biorhythm, null, false);
        // No lookup here is null-checked: a missing id passes null into the constructor, while a
        // view of the wrong class throws ClassCastException, because each generic result is cast
        // to its parameter type. progressEmotional goes to progressBar, progressIntellectual to
        // headerLayout and progressPhysical to houseView.
        return new CalrolixBinding((RelativeLayout) r, (ProgressBar) r.findViewById(R.id.progressEmotional), r.findViewById(R.id.detailsLayout),
                SharedViewBinding.bindToolbar(r.findViewById(R.id.review)), r.findViewById(R.id.contentLayout), r.findViewById(R.id.titleText),
                r.findViewById(R.id.progressIntellectual), r.findViewById(R.id.iconView), r.findViewById(R.id.subtitleText),
                r.findViewById(R.id.valueText), r.findViewById(R.id.labelText), r.findViewById(R.id.noteText), r.findViewById(R.id.footnoteText),
                r.findViewById(R.id.footerLayout), r.findViewById(R.id.listView), r.findViewById(R.id.leftPanel),
                r.findViewById(R.id.centerPanel), r.findViewById(R.id.rightPanel), r.findViewById(R.id.progressPhysical));
    }

    /** Variant 0 from its own layout, with the views the gallaro screen reads. */
    public static CalrolixBinding inflateGallaro(LayoutInflater inflater) {
        View r = inflater.inflate(R.layout.calrolix_gallaro, null, false);
        // Arguments follow the variant 0 constructor's order, with the SharedViewBinding sixth;
        // houseView and the three panels arrive as TextViews and headerLayout as a ProgressBar,
        // none of them checked for null.
        return new CalrolixBinding((RelativeLayout) r, r.findViewById(R.id.progressBar), r.findViewById(R.id.detailsLayout), r.findViewById(R.id.houseView),
                r.findViewById(R.id.titleText), SharedViewBinding.bindToolbar(r.findViewById(R.id.review)), r.findViewById(R.id.subtitleText), r.findViewById(R.id.contentLayout),
                r.findViewById(R.id.headerLayout), r.findViewById(R.id.valueText), r.findViewById(R.id.iconView), r.findViewById(R.id.labelText),
                r.findViewById(R.id.noteText), r.findViewById(R.id.footnoteText), r.findViewById(R.id.footerLayout), r.findViewById(R.id.listView),
                r.findViewById(R.id.leftPanel), r.findViewById(R.id.centerPanel), r.findViewById(R.id.rightPanel));
    }

    /**
     * Builds variant 1 and checks every id, so an incomplete layout ends in an exception instead
     * of a null field.
     */
    public static CalrolixBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.calrolix, null, false);
        int id;
        // The labeled block is the single exit for failures: a null lookup records its id and
        // breaks out, skipping the return, so the code after the block always throws. Checks run
        // in order, so if both cvQr and listView are missing, cvQr is reported.
        missingId:
        {
            // help, cvQr, headerImage, imageviewpanel, headerContainer, line and stroke are only
            // required to be present; none of them reaches the constructor.
            ImageView help = ViewBindings.findChildViewById(root, R.id.help);
            if (help == null) {
                id = R.id.help;
                break missingId;
            }
            CardView cvQr = ViewBindings.findChildViewById(root, R.id.cvQr);
            if (cvQr == null) {
                id = R.id.cvQr;
                break missingId;
            }
            // The local's type fixes the cast of the generic lookup, so a detailsLayout that is
            // not a FrameLayout throws ClassCastException before the null check.
            FrameLayout detailsLayout = ViewBindings.findChildViewById(root, R.id.detailsLayout);
            if (detailsLayout == null) {
                id = R.id.detailsLayout;
                break missingId;
            }
            View review = ViewBindings.findChildViewById(root, R.id.review);
            if (review == null) {
                id = R.id.review;
                break missingId;
            }
            // SharedViewBinding.bindToolbar only runs after review was found non-null. Its result is stored instead of the
            // raw review view.
            SharedViewBinding insightsView = SharedViewBinding.bindToolbar(review);
            ImageView headerImage = ViewBindings.findChildViewById(root, R.id.headerImage);
            if (headerImage == null) {
                id = R.id.headerImage;
                break missingId;
            }
            ImageView imageviewpanel = ViewBindings.findChildViewById(root, R.id.imageviewpanel);
            if (imageviewpanel == null) {
                id = R.id.imageviewpanel;
                break missingId;
            }
            CalrolixHouseView houseView = ViewBindings.findChildViewById(root, R.id.houseView);
            if (houseView == null) {
                id = R.id.houseView;
                break missingId;
            }
            LinearLayout contentLayout = ViewBindings.findChildViewById(root, R.id.contentLayout);
            if (contentLayout == null) {
                id = R.id.contentLayout;
                break missingId;
            }
            // Checked as a plain View, so any widget class passes, unlike the typed lookups around
            // it.
            View headerLayout = ViewBindings.findChildViewById(root, R.id.headerLayout);
            if (headerLayout == null) {
                id = R.id.headerLayout;
                break missingId;
            }
            RelativeLayout footerLayout = ViewBindings.findChildViewById(root, R.id.footerLayout);
            if (footerLayout == null) {
                id = R.id.footerLayout;
                break missingId;
            }
            RecyclerView listView = ViewBindings.findChildViewById(root, R.id.listView);
            if (listView == null) {
                id = R.id.listView;
                break missingId;
            }
            ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar == null) {
                id = R.id.progressBar;
                break missingId;
            }
            ImageView iconView = ViewBindings.findChildViewById(root, R.id.iconView);
            if (iconView == null) {
                id = R.id.iconView;
                break missingId;
            }
            RelativeLayout leftPanel = ViewBindings.findChildViewById(root, R.id.leftPanel);
            if (leftPanel == null) {
                id = R.id.leftPanel;
                break missingId;
            }
            RelativeLayout centerPanel = ViewBindings.findChildViewById(root, R.id.centerPanel);
            if (centerPanel == null) {
                id = R.id.centerPanel;
                break missingId;
            }
            RelativeLayout headerContainer = ViewBindings.findChildViewById(root, R.id.headerContainer);
            if (headerContainer == null) {
                id = R.id.headerContainer;
                break missingId;
            }
            RelativeLayout rightPanel = ViewBindings.findChildViewById(root, R.id.rightPanel);
            if (rightPanel == null) {
                id = R.id.rightPanel;
                break missingId;
            }
            TextView line = ViewBindings.findChildViewById(root, R.id.line);
            if (line == null) {
                id = R.id.line;
                break missingId;
            }
            TextView titleText = ViewBindings.findChildViewById(root, R.id.titleText);
            if (titleText == null) {
                id = R.id.titleText;
                break missingId;
            }
            TextView subtitleText = ViewBindings.findChildViewById(root, R.id.subtitleText);
            if (subtitleText == null) {
                id = R.id.subtitleText;
                break missingId;
            }
            TextView valueText = ViewBindings.findChildViewById(root, R.id.valueText);
            if (valueText == null) {
                id = R.id.valueText;
                break missingId;
            }
            TextView labelText = ViewBindings.findChildViewById(root, R.id.labelText);
            if (labelText == null) {
                id = R.id.labelText;
                break missingId;
            }
            TextView noteText = ViewBindings.findChildViewById(root, R.id.noteText);
            if (noteText == null) {
                id = R.id.noteText;
                break missingId;
            }
            TextView footnoteText = ViewBindings.findChildViewById(root, R.id.footnoteText);
            if (footnoteText == null) {
                id = R.id.footnoteText;
                break missingId;
            }
            ImageView stroke = ViewBindings.findChildViewById(root, R.id.stroke);
            if (stroke == null) {
                id = R.id.stroke;
                break missingId;
            }
            // The root is cast to RelativeLayout only after every check passes; the argument order
            // differs from the lookup order, so match arguments by name.
            return new CalrolixBinding((RelativeLayout) root, detailsLayout, insightsView, houseView, contentLayout, headerLayout, footerLayout, listView, progressBar, iconView, leftPanel, centerPanel, rightPanel, titleText, subtitleText, valueText, labelText, noteText, footnoteText);
        }
        // getResourceName turns the int id into a package:id/entry name, for example one ending in
        // id/houseView, which the message carries.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 0, the matchmaking gallaro screen's (inflateGallaro). headerLayout and progressBar are
     * the boy's and the girl's bars, houseView, footerLayout, listView and the panels TextViews.
     * The parameter order differs from the other two constructors, so match call sites by type and
     * name, not by position.
     */
    public CalrolixBinding(RelativeLayout rootLayout, ProgressBar progressBar, View detailsLayout, TextView houseView, TextView titleText, SharedViewBinding insightsView, TextView subtitleText, LinearLayout contentLayout, ProgressBar headerLayout, TextView valueText, ImageView iconView, TextView labelText, TextView noteText, TextView footnoteText, TextView footerLayout, TextView listView, TextView leftPanel, TextView centerPanel, TextView rightPanel) {
        // SharedViewBinding sits sixth here, which separates this overload from the variant 2 one
        // with the same parameter count.
        this.variant = 0;
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.rootView = rootLayout;
        this.progressBar = progressBar;
        this.detailsLayout = detailsLayout;
        this.houseView = houseView;
        this.titleText = titleText;
        this.insightsView = insightsView;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        // headerLayout holds the second ProgressBar here, so it can be cast to ProgressBar in
        // variants 0 and 2 but not in variant 1.
        this.headerLayout = headerLayout;
        this.valueText = valueText;
        this.iconView = iconView;
        this.labelText = labelText;
        this.noteText = noteText;
        this.footnoteText = footnoteText;
        this.footerLayout = footerLayout;
        this.listView = listView;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        findScreenViews();
    }
}
