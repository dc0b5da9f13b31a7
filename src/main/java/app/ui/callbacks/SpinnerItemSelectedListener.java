/*
 * Reacts to spinner selections in one of three ways chosen by mode. Modes 0 and 1 update the
 * loyalty screen's trial or redeem pack text, log an analytics event and run a slide-up animation.
 * Any other mode applies a new sort order and reloads every list section. Target and data are
 * untyped and cast per mode, so callers must pass the matching screen or controller and list or
 * sort state.
 */
package app.ui.callbacks;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telvavia.phone.advice.R;
import com.telvavia.phone.advice.javaclass.LoyaltyScreenActivity;

import java.util.ArrayList;

import app.tasks2.BaseDataSource;
import app.holder.SwitchingHolder;
import language.LocaleItem;
import language.TextPair;
import sections.ListSection;
import sections.ListSectionCallback;
import sortables.SortableItem;
import sorting.ListSortController;
import sorting.SortState;
import app.tasks3.TaskRunnable;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;
    public final Object data;

    public SpinnerItemSelectedListener(final int mode, final Object target, final Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    private void onSelectionChangedA(AdapterView<?> pa) {

    }

    private void onSelectionChangedB(AdapterView<?> pa) {

    }

    private void onSelectionChangedC(AdapterView<?> pa) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent,
            View view,
            int position,
            long id) {

        switch (mode) {
            case 0:
                // The selected row view is restyled: its underline is hidden and its label
                // recoloured.
                TextView adapterTextView = view.findViewById(R.id.textView);
                view.findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
                LoyaltyScreenActivity fragment = (LoyaltyScreenActivity) target;

                adapterTextView.setTextColor(
                        ContextCompat.getColor(fragment,
                                2131100899));

                // The pack text is the code field of the LocaleItem at the selected position.
                String slotData = ((ArrayList<LocaleItem>) data).
                        get(position).code;
                fragment.binding.selectedTrialPackText.
                        setText(slotData);
                fragment.firebaseAnalytics.logEvent(new
                        Bundle(), "Loyalty_Packs_Trial_Click");
                Animation animation = AnimationUtils.loadAnimation(fragment, R.anim.pack_text_slide_up);
                // The static selected text and the animated copy get the same value; the listener,
                // built with 0, handles what follows the slide-up.
                animation.setAnimationListener(new LoyaltyAnimationListener(fragment, 0));
                fragment.binding.animatedTrialPackText.setText(slotData);
                fragment.binding.animatedTrialPackText.startAnimation(animation);

                break;
            case 1:
                LoyaltyScreenActivity loyaltyScreen = (LoyaltyScreenActivity) target;

                // Redeem mode reads the left string of the TextPair at the position and shows it
                // in bold in both views.
                String slotDataAstro = ((ArrayList<TextPair>) data).
                        get(position).left;

                com.instabug.bug.SharedHelpers.logEvent(loyaltyScreen.firebaseAnalytics, "Loyalty_Points_Redeem_Packs_Click");
                loyaltyScreen.binding.animatedRedeemPackText.setText(LoyaltyScreenActivity.makeBold(slotDataAstro));
                loyaltyScreen.binding.selectedRedeemPackText.setText(LoyaltyScreenActivity.makeBold(slotDataAstro));
                Animation animationAstro = AnimationUtils.loadAnimation(loyaltyScreen, R.anim.pack_text_slide_up);
                loyaltyScreen.binding.animatedRedeemPackText.startAnimation(animationAstro);
                animationAstro.setAnimationListener(new LoyaltyAnimationListener(loyaltyScreen, 1));
                // Schedules a TaskRunnable for the loyalty screen 1000 ms later; new Handler()
                // binds to the calling thread's looper, which for spinner callbacks is the main
                // thread.
                new Handler().postDelayed(new TaskRunnable(loyaltyScreen, 18), 1000);
                TextView loyaltyScreenParam = view.findViewById(R.id.textView);
                view.findViewById(R.id.line_view).setVisibility(View.INVISIBLE);
                loyaltyScreenParam.setTextColor(ContextCompat.getColor(loyaltyScreen,
                        2131100899));

                break;
            default:

                // Scroll to 0th position when sorting has been done
                ((SortState) data).selectedIndex = position;
                // Only index 0 counts as the default sort; e.g. picking index 2 stores 2 as the
                // selected index and sets isDefaultSort false.
                Boolean mDefaultSort = position == 0;
                ListSortController coordinator = (ListSortController) target;

                coordinator.isDefaultSort = mDefaultSort;
                // The position is persisted under last_sort_by_action only when the feature holder
                // and its editor both exist; apply writes asynchronously.
                if (SwitchingHolder.getFeatureRequests() != null) {
                    final SharedPreferences.Editor editor = (SharedPreferences.Editor) SwitchingHolder.getFeatureRequests().
                            secondary;
                    if (editor != null) {
                        editor.putInt("last_sort_by_action", position);
                        editor.apply();
                    }
                }
                // Each sortable item must be a ListSection; after the scroll, it is refreshed and,
                // when it has a data source, that source reloads under the new sort.
                for (SortableItem sortable : (ArrayList<SortableItem>) coordinator.sortableItems) {
                    ListSection section = (ListSection) sortable;
                    if (section.listView != null) {
                        section.listView.smoothScrollToPosition(0);
                    }
                    section.refresh();
                    BaseDataSource domain = section.dataSource;
                    if (domain != null) {
                        ((ListSectionCallback) domain).reloadData();
                    }
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No mode reacts when the selection clears.
        switch (mode) {
            case 0:
                // Do nothing
                break;
            case 1:
                // Do nothing
                break;
            case 2:
                // Do nothing
                break;
        }
    }
}
