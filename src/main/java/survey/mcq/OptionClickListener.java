/*
 * One click listener class shared by unrelated screens, which picks its behavior from the action
 * code set at construction. Action 0 selects a multiple-choice option; actions 1, 4, 5 and 6 hand
 * off to static handlers on the owning adapter, list or activity. Actions 2 and 3 expand or
 * collapse FAQ entries, 7 opens the profile editor for a list entry, and any other value handles
 * the live-show follow sheet. target and payload are cast to the types each action expects, so a
 * mismatched pairing throws ClassCastException on click.
 */
package survey.mcq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.instabug.survey.R;
import com.telvavia.phone.advice.adapters.FaqViewHolder;
import com.telvavia.phone.advice.adapters.LoyaltyFaqAdapter;
import com.telvavia.phone.advice.apicall.astrologerslist.astrolistbrifv2api.astrobrifesummeryv2bean.Mainlist;
import com.telvavia.phone.advice.apicall.loyaltyfaqapi.loyoaltyfaqbeandata.LoyaltyQuestionAnswerBody;
import com.telvavia.phone.advice.astrologerlist.Astrologerslist;
import com.telvavia.phone.advice.astrologerlist.freeFiveMin.ui.fragment.FreeFiveAstrologerListFragment;
import com.telvavia.phone.advice.faq.FaqActivity;
import com.telvavia.phone.advice.calrolix.CalrolixAddProfileActivity;
import com.telvavia.phone.advice.calrolix.apicall.userkundliprofileapi.userkundliprofiledatabean.UserCalrolixData;
import com.telvavia.phone.advice.livestream.OngoingLiveShowsFragment;
import com.telvavia.phone.advice.livestream.livestreamapis.livestreamapi.livestreamapibean.LiveStreamAstrologerBean;
import com.telvavia.phone.advice.main.adapters.FollowNotificationAdapter;
import com.telvavia.phone.advice.newProfile.ui.FollowedAstrologersActivity;
import com.telvavia.phone.advice.panchang.adapter.AstroCategoryListAdapter;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.telvavia.phone.advice.utils.UiHelper;

import java.util.ArrayList;
import java.util.List;

import adapters.FaqAdapter;
import adapters.FaqAdapter.FaqItemHolder;
import app.faq.CategoryItem;
import app.blog.CalrolixListFragment;
import report.ErrorReportBuilder;
import app.preferences.AppPreferences;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick.
     */
    public final int action;
    public final int position;
    /**
     * The owning adapter, fragment or activity; the class it must have depends on action.
     */
    public final Object target;
    /**
     * The per-row data, such as an option's text or a list entry; its class also depends on
     * action.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                int i = this.position;
                McqOptionsAdapter mcqOptionsAdapter = (McqOptionsAdapter) this.target;
                // The new index is stored before notifyDataSetChanged, so the redraw styles this
                // row as selected and clears the previous one.
                mcqOptionsAdapter.selectedIndex = i;
                mcqOptionsAdapter.notifyDataSetChanged();
                String from = (String)this.payload;
                // Logs the option text joined by a space to the localized ib_selected string.
                ErrorReportBuilder.log((from) + " " + view.getResources().getString(R.string.ib_selected));
                // listener is not null here, because getView attaches this listener only when the
                // adapter has one.
                mcqOptionsAdapter.listener.onOptionSelected(from);
                break;
            case 1:
                AstroCategoryListAdapter.dispatchAstrologerClick(this.position, (AstroCategoryListAdapter) this.target, (Mainlist) this.payload, view);
                break;
            case 2:
                FaqAdapter faqAdapter = (FaqAdapter) this.target;
                Object category = ((FaqItemHolder) this.payload).entry.category;
                // The expanded flags live in the host activity's selectedItems list, indexed by
                // the row position, and it is the activity's own adapter that is refreshed to
                // redraw.
                FaqActivity faqActivity = ((FaqActivity) faqAdapter.host).activity;
                ArrayList faqItems = faqActivity.selectedItems;
                int i3 = this.position;
                // toggles the expanded state of the clicked category
                ((CategoryItem) faqItems.get(i3)).expanded = !((CategoryItem) faqItems.get(i3)).expanded;
                faqActivity.adapter.notifyDataSetChanged();
                break;
            case 3:
                LoyaltyFaqAdapter loyaltyFaqAdapter = (LoyaltyFaqAdapter) this.target;
                List<LoyaltyQuestionAnswerBody> list = loyaltyFaqAdapter.items;
                int i2 = this.position;
                // isExapandale works as the expanded flag. When it is false the entry is
                // collapsed, so the click swaps in the minus icon, expands the answer and records
                // true; otherwise it shows the plus icon, collapses and records false.
                if (!list.get(i2).isExapandale()) {
                    ((ImageView) ((FaqViewHolder) this.payload).binding.arrowIcon).setImageDrawable(ContextCompat.getDrawable(loyaltyFaqAdapter.context, com.telvavia.phone.advice.R.drawable.ic_minus_faq));
                    LoyaltyFaqAdapter.expand((LinearLayout) ((FaqViewHolder) this.payload).binding.answerLayout);
                    list.get(i2).setExapandale(true);
                    // Each branch ends with its own break, so control never falls through into
                    // case 4.
                    break;
                } else {
                    ((ImageView) ((FaqViewHolder) this.payload).binding.arrowIcon).setImageDrawable(ContextCompat.getDrawable(loyaltyFaqAdapter.context, com.telvavia.phone.advice.R.drawable.ic_plus_faq));
                    LoyaltyFaqAdapter.collapse((LinearLayout) ((FaqViewHolder) this.payload).binding.answerLayout);
                    list.get(i2).setExapandale(false);
                    break;
                }
            case 4:
                Astrologerslist.handleItemClick((Astrologerslist) this.target, this.position, (Mainlist) this.payload, view);
                break;
            case 5:
                FreeFiveAstrologerListFragment.handleItemClick((FreeFiveAstrologerListFragment) this.target, this.position, (Mainlist) this.payload, view);
                break;
            case 6:
                FollowedAstrologersActivity.handleUnfollowDialogClick((FollowedAstrologersActivity) this.target, this.position, (Mainlist) this.payload, view);
                break;
            case 7:
                CalrolixListFragment calrolixListFragment = (CalrolixListFragment) this.target;
                // Opens the profile editor in edit mode with the row position. Before that it
                // saves the entry's profile id, and its birth location id when both the location
                // and that id are present, to preferences.
                Intent intent = new Intent(calrolixListFragment.getActivity(), (Class<?>) CalrolixAddProfileActivity.class);
                intent.putExtra("Edit", "EditUserProfile");
                intent.putExtra("editprofilekundlione", "Profile1");
                intent.putExtra("EditUserRequestpositon", this.position);
                AppPreferences.setUserProfileId(calrolixListFragment.getActivity(), String.valueOf(((UserCalrolixData) this.payload).getUserProfileId()));
                if (((UserCalrolixData) this.payload).getUserCalrolixBirthLocation() != null && ((UserCalrolixData) this.payload).getUserCalrolixBirthLocation().getUserProfileId() != null) {
                    AppPreferences.setBirthLocationId(calrolixListFragment.getActivity(), String.valueOf(((UserCalrolixData) this.payload).getUserCalrolixBirthLocation().getUserProfileId()));
                }
                intent.putExtra("Edit", "EditUserProfile");
                intent.putExtra("type", "edit");
                // The whole entry is handed over through a static field rather than the intent, so
                // it stays shared until it is overwritten.
                AdviceUtils.calrolixFour = (UserCalrolixData) this.payload;
                calrolixListFragment.launcher.launch(intent);
                // The popup is dismissed only after the launch has been requested.
                calrolixListFragment.popupWindow.dismiss();
                break;
            default:
                // Any other action is the live-show follow sheet. unfollowAstrologer toggles follow,
                // applyChanges posts the chosen notification settings, and other view ids do
                // nothing.
                int id = view.getId();
                OngoingLiveShowsFragment ongoingLiveShowsFragment = (OngoingLiveShowsFragment) this.target;
                LiveStreamAstrologerBean liveStreamAstrologerBean = (LiveStreamAstrologerBean) this.payload;
                if (id == com.telvavia.phone.advice.R.id.unfollowAstrologer) {
                    FirebaseAnalytics firebaseAnalytics = ongoingLiveShowsFragment.analytics;
                    // Analytics logging is skipped when analytics is not set, but the follow
                    // toggle runs either way, passing the entry's current follow state.
                    if (firebaseAnalytics != null) {
                        com.instabug.bug.SharedHelpers.logEvent(firebaseAnalytics, "UnfollowYogiLiveListing");
                        ongoingLiveShowsFragment.followViewModel.callToggleFollow(this.position, liveStreamAstrologerBean.getAstrologerLoginId().intValue(), liveStreamAstrologerBean.isFollow());
                    } else {
                        ongoingLiveShowsFragment.followViewModel.callToggleFollow(this.position, liveStreamAstrologerBean.getAstrologerLoginId().intValue(), liveStreamAstrologerBean.isFollow());
                    }
                    ongoingLiveShowsFragment.bottomSheetDialog.dismiss();
                } else if (view.getId() == com.telvavia.phone.advice.R.id.applyChanges) {
                    try {
                        FirebaseAnalytics firebaseAnalytics2 = ongoingLiveShowsFragment.analytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.a(new Bundle(), "FollowApplyChanges");
                        }
                        RecyclerView recyclerView = (RecyclerView) ongoingLiveShowsFragment.bottomSheetDialog.findViewById(com.telvavia.phone.advice.R.id.notificationType);
                        // Mute settings are posted and the sheet is closed only when the sheet's
                        // list holds a FollowNotificationAdapter; otherwise the sheet stays open.
                        if (recyclerView != null && recyclerView.getAdapter() != null && (recyclerView.getAdapter() instanceof FollowNotificationAdapter)) {
                            ongoingLiveShowsFragment.followViewModel.postToggleFollowMuteNotifications(liveStreamAstrologerBean.getAstrologerLoginId().intValue(), ((FollowNotificationAdapter) recyclerView.getAdapter()).getSelectedItems());
                            ongoingLiveShowsFragment.bottomSheetDialog.dismiss();
                        }
                    } catch (Exception unused) {
                        UiHelper.showStyledSnackbar((RelativeLayout) ongoingLiveShowsFragment.binding.root, ongoingLiveShowsFragment.getString(com.telvavia.phone.advice.R.string.please_try_again), -1, false);
                    }
                }
                break;
        }
    }

    /**
     * General constructor. The argument order is position, target, action, payload, with the
     * action in third place.
     */
    public OptionClickListener(int i, Object obj, int i4, Object obj2) {
        this.action = i4;
        this.target = obj;
        this.position = i;
        this.payload = obj2;
    }

    /**
     * Shortcut that fixes action 1 for astrologer category rows.
     */
    public OptionClickListener(int i, AstroCategoryListAdapter astroCategoryListAdapter, Mainlist mainlist) {
        this.action = 1;
        this.position = i;
        this.target = astroCategoryListAdapter;
        this.payload = mainlist;
    }
}
