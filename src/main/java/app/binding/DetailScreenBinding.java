/*
 * One binding class takes two shapes, chosen by which constructor runs and recorded in mode. Mode
 * 0 takes thirty-five text and image views for a match details screen. Mode 1 takes the loyalty
 * status screen's inputs, lists, progress bars and a nested toolbar binding. Both constructors
 * fill the same generic final fields, then copy them into screen-specific public fields, so each
 * view is reachable under two names. The other mode's screen-specific fields stay null; inflate
 * builds only mode 1, and getRoot returns rootLayout either way.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DetailScreenBinding implements ViewBinding {
    /**
     * Set to 0 by the match details constructor and to 1 by the loyalty constructor. getRoot
     * switches on it, but both of its branches return the same field.
     */
    public final int mode;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView captionText;
    public final TextView nameText;
    public final TextView hintText;
    public final TextView valueText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView labelText;
    public final TextView noteText;
    /**
     * The panel fields are typed View so that one field can hold a TextView in mode 0 and a
     * layout, list, progress bar or image in mode 1.
     */
    public final View firstPanel;
    public final View secondPanel;
    public final View thirdPanel;
    public final View fourthPanel;
    public final View fifthPanel;
    public final View sixthPanel;
    public final View seventhPanel;
    public final View eighthPanel;
    public final View ninthPanel;
    public final View tenthPanel;
    public final View headerPanel;
    public final View loadingBar;
    public final View emptyPanel;
    public final View listPanel;
    public final View stackPanel;
    public final View gridPanel;
    public final View sidePanel;
    public final View bottomPanel;
    public final View trailingPanel;
    public final View overlayPanel;
    /**
     * Typed Object because mode 0 stores a TextView here and mode 1 stores a ToolbarBinding.
     */
    public final Object tagObject;
    /**
     * iconView and badgeView hold ImageViews in both modes, so these two fields keep a concrete
     * type.
     */
    public final ImageView iconView;
    public final ImageView badgeView;
    /** Mode 0 only: the match details screen's names for the views above. */
    public LinearLayout rootView;
    public ImageView firstGenderImage, secondGenderImage;
    public TextView headerTitle, firstGenderText, secondGenderText;
    public TextView varnaTitle, maleVarna, femaleVarna, yoniTitle, maleYoni, femaleYoni;
    public TextView vashyaTitle, maleVashya, femaleVashya, ganTitle, maleGan, femaleGan;
    public TextView nadiTitle, maleNadi, femaleNadi, signLordTitle, maleSignLord, femaleSignLord;
    public TextView charanTitle, maleCharan, femaleCharan, yogTitle, maleYog, femaleYog;
    public TextView karanTitle, maleKaran, femaleKaran, tithiTitle, maleTithi, femaleTithi;
    /** Mode 1 only: the loyalty status screen's names for the views above. */
    public EditText subjectEditText, messageEditText;
    public TextView descriptionTextView, welcomeTextView, loyaltyPointsTextView, earnedBonusTextView, pointsGainedLabelTextView;
    public TextView packsAvailedLabelTextView, tokenHistoryTextView, redeemTextView, redemptionInfoTextView, submitView;
    public RecyclerView pointsRecyclerView, packsRecyclerView, bonusRecyclerView;
    public ProgressBar pointsProgressBar, packsProgressBar, userPointsProgressBar;
    public ImageView loyaltyPointsRetryView, walletImageView, packsRetryImageView, userPointsRetryImageView, redemptionImageView;
    public View pointsSectionLayout, packsSectionLayout, pointsContentLayout, pointsErrorLayout, loyaltyPointsLayout, packsContentLayout;
    public View packsLoadingLayout, userPointsLoadingLayout, earnedBonusLayout, errorLayout;
    /**
     * Set only by the mode 1 constructor; it stays null in mode 0.
     */
    public ToolbarBinding toolbarLayout;
    public ScrollView scrollView;

    /**
     * The parameter order differs from the field order. Each argument lands in the generic field
     * of the same name, and the alias block below then maps those fields onto the screen's names.
     * Callers must pass views in this parameter order, not in the field order.
     */
    public DetailScreenBinding(LinearLayout rootLayout, TextView detailText, TextView captionText, TextView nameText, ImageView iconView, ImageView badgeView, TextView hintText, TextView valueText, TextView countText, TextView dateText, TextView statusText, TextView labelText, TextView noteText, TextView titleText, TextView subtitleText, TextView firstPanel, TextView secondPanel, TextView thirdPanel, TextView fourthPanel, TextView fifthPanel, TextView sixthPanel, TextView seventhPanel, TextView eighthPanel, TextView ninthPanel, TextView tenthPanel, TextView headerPanel, TextView loadingBar, TextView emptyPanel, TextView tagObject, TextView listPanel, TextView stackPanel, TextView gridPanel, TextView sidePanel, TextView bottomPanel, TextView trailingPanel, TextView overlayPanel) {
        this.mode = 0;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.nameText = nameText;
        this.hintText = hintText;
        this.valueText = valueText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.sixthPanel = sixthPanel;
        this.seventhPanel = seventhPanel;
        this.eighthPanel = eighthPanel;
        this.ninthPanel = ninthPanel;
        this.tenthPanel = tenthPanel;
        this.headerPanel = headerPanel;
        this.loadingBar = loadingBar;
        this.emptyPanel = emptyPanel;
        this.tagObject = tagObject;
        this.listPanel = listPanel;
        this.stackPanel = stackPanel;
        this.gridPanel = gridPanel;
        this.sidePanel = sidePanel;
        this.bottomPanel = bottomPanel;
        this.trailingPanel = trailingPanel;
        this.overlayPanel = overlayPanel;
        // Mode 0 as the match details screen reads it: header, the two persons' gender badges, then the ten
        // rows of title, first person's value and second person's value.
        this.rootView = rootLayout;
        // The header and the gender labels come from the end of the argument list. overlayPanel is
        // the header title and bottomPanel the first gender text, while captionText is the second.
        this.headerTitle = overlayPanel;
        this.firstGenderImage = iconView;
        this.firstGenderText = bottomPanel;
        this.secondGenderImage = badgeView;
        this.secondGenderText = captionText;
        // From here the rows take the generic fields in groups of three. For example, varna takes
        // detailText, nameText and hintText, and yoni takes valueText, countText and dateText.
        this.varnaTitle = detailText;
        this.maleVarna = nameText;
        this.femaleVarna = hintText;
        this.yoniTitle = valueText;
        this.maleYoni = countText;
        this.femaleYoni = dateText;
        this.vashyaTitle = statusText;
        this.maleVashya = labelText;
        this.femaleVashya = noteText;
        this.ganTitle = titleText;
        this.maleGan = subtitleText;
        this.femaleGan = firstPanel;
        this.nadiTitle = secondPanel;
        this.maleNadi = thirdPanel;
        this.femaleNadi = fourthPanel;
        this.signLordTitle = fifthPanel;
        this.maleSignLord = sixthPanel;
        this.femaleSignLord = seventhPanel;
        this.charanTitle = eighthPanel;
        this.maleCharan = ninthPanel;
        this.femaleCharan = tenthPanel;
        this.yogTitle = headerPanel;
        this.maleYog = loadingBar;
        this.femaleYog = emptyPanel;
        // tagObject is a TextView parameter in this constructor and serves as the karan row's
        // title. The Object field holds the same view.
        this.karanTitle = tagObject;
        this.maleKaran = listPanel;
        this.femaleKaran = stackPanel;
        this.tithiTitle = gridPanel;
        this.maleTithi = sidePanel;
        // The last row's second value comes from trailingPanel, not bottomPanel, because
        // bottomPanel already serves as firstGenderText.
        this.femaleTithi = trailingPanel;
    }

    /**
     * The first two arguments are EditTexts, stored in the TextView-typed titleText and
     * subtitleText. Each panel argument of a concrete layout, list, progress bar or image type is
     * widened to View in the generic fields. The alias block below keeps the concrete types for
     * the loyalty screen.
     */
    public DetailScreenBinding(LinearLayout rootLayout, EditText titleText, EditText subtitleText, TextView detailText, TextView captionText, RelativeLayout firstPanel, RelativeLayout secondPanel, RecyclerView thirdPanel, RelativeLayout fourthPanel, RelativeLayout fifthPanel, ImageView iconView, LinearLayout sixthPanel, ProgressBar seventhPanel, ImageView badgeView, RecyclerView eighthPanel, RelativeLayout ninthPanel, ImageView tenthPanel, LinearLayout headerPanel, ProgressBar loadingBar, ImageView emptyPanel, TextView nameText, ToolbarBinding tagObject, RelativeLayout listPanel, ProgressBar stackPanel, ImageView gridPanel, RecyclerView sidePanel, RelativeLayout bottomPanel, TextView hintText, ImageView trailingPanel, TextView valueText, TextView countText, TextView dateText, ScrollView overlayPanel, TextView statusText, TextView labelText, TextView noteText) {
        this.mode = 1;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.captionText = captionText;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.fourthPanel = fourthPanel;
        this.fifthPanel = fifthPanel;
        this.iconView = iconView;
        this.sixthPanel = sixthPanel;
        this.seventhPanel = seventhPanel;
        this.badgeView = badgeView;
        this.eighthPanel = eighthPanel;
        this.ninthPanel = ninthPanel;
        this.tenthPanel = tenthPanel;
        this.headerPanel = headerPanel;
        this.loadingBar = loadingBar;
        this.emptyPanel = emptyPanel;
        this.nameText = nameText;
        this.tagObject = tagObject;
        this.listPanel = listPanel;
        this.stackPanel = stackPanel;
        this.gridPanel = gridPanel;
        this.sidePanel = sidePanel;
        this.bottomPanel = bottomPanel;
        this.hintText = hintText;
        this.trailingPanel = trailingPanel;
        this.valueText = valueText;
        this.countText = countText;
        this.dateText = dateText;
        this.overlayPanel = overlayPanel;
        this.statusText = statusText;
        this.labelText = labelText;
        this.noteText = noteText;
        // Mode 1 as the loyalty status screen reads it, in the constructor's order.
        this.subjectEditText = titleText;
        this.messageEditText = subtitleText;
        this.descriptionTextView = detailText;
        this.welcomeTextView = captionText;
        this.pointsSectionLayout = firstPanel;
        this.packsSectionLayout = secondPanel;
        this.pointsRecyclerView = thirdPanel;
        this.pointsContentLayout = fourthPanel;
        this.pointsErrorLayout = fifthPanel;
        this.loyaltyPointsRetryView = iconView;
        this.loyaltyPointsLayout = sixthPanel;
        this.pointsProgressBar = seventhPanel;
        this.walletImageView = badgeView;
        this.packsRecyclerView = eighthPanel;
        this.packsContentLayout = ninthPanel;
        this.packsRetryImageView = tenthPanel;
        this.packsLoadingLayout = headerPanel;
        this.packsProgressBar = loadingBar;
        this.userPointsRetryImageView = emptyPanel;
        this.loyaltyPointsTextView = nameText;
        // toolbarLayout and tagObject refer to the same ToolbarBinding object.
        this.toolbarLayout = tagObject;
        this.userPointsLoadingLayout = listPanel;
        this.userPointsProgressBar = stackPanel;
        this.redemptionImageView = gridPanel;
        this.bonusRecyclerView = sidePanel;
        this.earnedBonusLayout = bottomPanel;
        this.earnedBonusTextView = hintText;
        this.errorLayout = trailingPanel;
        this.pointsGainedLabelTextView = valueText;
        this.packsAvailedLabelTextView = countText;
        this.tokenHistoryTextView = dateText;
        this.scrollView = overlayPanel;
        this.redeemTextView = statusText;
        this.redemptionInfoTextView = labelText;
        this.submitView = noteText;
    }

    /** Mode 1, the loyalty status screen: its layout inflated and its views bound by id. */
    public static DetailScreenBinding inflate(android.view.LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root. Each lookup below
        // returns null for an id the layout lacks, and no result is null-checked, so an absent
        // view shows up later as a null field rather than as an error here. A view of a different
        // type fails its cast with ClassCastException.
        LinearLayout root = (LinearLayout) inflater.inflate(com.telvavia.phone.advice.R.layout.detail_screen_loyalty, null, false);
        // The arguments follow the mode 1 constructor's parameter order, so each id lands in the
        // alias field of the same name. Moving one line shifts every later view into the wrong
        // field or makes a cast fail.
        return new DetailScreenBinding(root, (EditText) root.findViewById(com.telvavia.phone.advice.R.id.subjectEditText),
                (EditText) root.findViewById(com.telvavia.phone.advice.R.id.messageEditText),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.descriptionTextView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.welcomeTextView),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.pointsSectionLayout),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.packsSectionLayout),
                (RecyclerView) root.findViewById(com.telvavia.phone.advice.R.id.pointsRecyclerView),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.pointsContentLayout),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.pointsErrorLayout),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.loyaltyPointsRetryView),
                (LinearLayout) root.findViewById(com.telvavia.phone.advice.R.id.loyaltyPointsLayout),
                (ProgressBar) root.findViewById(com.telvavia.phone.advice.R.id.pointsProgressBar),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.walletImageView),
                (RecyclerView) root.findViewById(com.telvavia.phone.advice.R.id.packsRecyclerView),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.packsContentLayout),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.packsRetryImageView),
                (LinearLayout) root.findViewById(com.telvavia.phone.advice.R.id.packsLoadingLayout),
                (ProgressBar) root.findViewById(com.telvavia.phone.advice.R.id.packsProgressBar),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.userPointsRetryImageView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.loyaltyPointsTextView),
                ToolbarBinding.bind(root.findViewById(com.telvavia.phone.advice.R.id.toolbarLayout)),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.userPointsLoadingLayout),
                (ProgressBar) root.findViewById(com.telvavia.phone.advice.R.id.userPointsProgressBar),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.redemptionImageView),
                (RecyclerView) root.findViewById(com.telvavia.phone.advice.R.id.bonusRecyclerView),
                (RelativeLayout) root.findViewById(com.telvavia.phone.advice.R.id.earnedBonusLayout),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.earnedBonusTextView),
                (ImageView) root.findViewById(com.telvavia.phone.advice.R.id.errorLayout),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.pointsGainedLabelTextView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.packsAvailedLabelTextView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.tokenHistoryTextView),
                (ScrollView) root.findViewById(com.telvavia.phone.advice.R.id.scrollView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.redeemTextView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.redemptionInfoTextView),
                (TextView) root.findViewById(com.telvavia.phone.advice.R.id.submitView));
    }

    @Override
    public final View getRoot() {
        // Both branches return rootLayout, which each constructor sets from its first argument, so
        // the result is the same in every mode.
        switch (this.mode) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
