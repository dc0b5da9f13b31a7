/*
 * Implements several listener interfaces in one object and sends each callback, chosen by routeId,
 * to a handler called on a screen's class with target passed in. A few callbacks are handled
 * inline instead. Each branch casts target, and sometimes the callback argument, to the type it
 * expects, so routeId and target must match when the router is built. A mismatch throws
 * ClassCastException only when the callback fires. In every when, the else branch takes all ids
 * not listed, so an unlisted id reaches the last screen type. The tarot, window-insets and
 * error-dismiss callbacks ignore routeId altogether.
 */
package com.telvavia.phone.advice.horoscope.dailyHoroscope.zodiacSign

import android.app.Dialog
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.LayoutVariantBinding
import app.listeners4.ViewClickListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.telvavia.phone.advice.instantCashbackAndGift.presentationLayer.uiElements_and_uiStates.activities.CashbackListActivity
import com.telvavia.phone.advice.calrolix.lifereport.LifeReportActivity
import com.telvavia.phone.advice.calrolix.remedies.RemediesActivity
import com.telvavia.phone.advice.calrolix.vimshottradasha.VimshotraDashaActivity
import com.telvavia.phone.advice.calrolixSectionFragment.KundaliSectionMainActivity
import com.telvavia.phone.advice.numerology.ui.activity.DailyNumerology
import com.telvavia.phone.advice.numerology.ui.activity.NumerologyMainScreen
import com.telvavia.phone.advice.numerology.ui.activity.WeeklyNumerology
import com.telvavia.phone.advice.numerology.ui.activity.YearlyNumerology
import com.telvavia.phone.advice.panchang.fragments.ChoghadiyaFragment
import com.telvavia.phone.advice.panchang.fragments.KaranaFragment
import com.telvavia.phone.advice.panchang.fragments.NakshatraFragment
import com.telvavia.phone.advice.panchang.fragments.PanchangMainFragment
import com.telvavia.phone.advice.panchang.fragments.RahuKaalFragment
import com.telvavia.phone.advice.panchang.fragments.SubhHoraFragment
import com.telvavia.phone.advice.panchang.fragments.SubhMuhuratFragment
import com.telvavia.phone.advice.panchang.fragments.TithiFragment
import com.telvavia.phone.advice.panchang.fragments.YogaFragment
import com.telvavia.phone.advice.ratingReview.AllRatingFragment
import com.telvavia.phone.advice.ratingReview.AllReviewFragment
import com.telvavia.phone.advice.tarotFortuneTeller.activities.SingleCardDetailsActivity
import com.telvavia.phone.advice.tarotFortuneTeller.activities.ThreeCardDetailsActivity
import com.telvavia.phone.advice.tarotSelection.CallTarotRequestActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardActivity
import com.telvavia.phone.advice.tarotSelection.TarotCardClickListener
import com.telvavia.phone.advice.userPassbook.ui.UserPassbookActivity
import com.telvavia.phone.advice.utils.ErrorDismissListener
import com.telvavia.phone.advice.voip.VoipFullScreenActivity

// Forwards each callback to the target picked by routeId.
class CallbackRouter(val target: Any, val routeId: Int) :
    NestedScrollView.OnScrollChangeListener,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ActivityResultCallback<Any?>,
    ViewClickListener,
    TarotCardClickListener,
    OnApplyWindowInsetsListener,
    ErrorDismissListener
{

    // Ids 0, 1, 2 and 19 each pick one screen, and any other id goes to ThreeCardDetailsActivity.
    // For example, routeId 1 passes the scroll to ProfessionalZodiacDetails.
    override fun onScrollChange(view: NestedScrollView, x: Int, y: Int, oldX: Int, oldY: Int) {
        when (routeId) {
            0 -> PersonalityZodiacDetails.onScrollChanged(target as PersonalityZodiacDetails, view, x, y, oldX, oldY)
            1 -> ProfessionalZodiacDetails.onScrollChanged(target as ProfessionalZodiacDetails, view, x, y, oldX, oldY)
            2 -> TeenZodiacDetails.onScrollChanged(target as TeenZodiacDetails, view, x, y, oldX, oldY)
            // Ids 3 to 18 are used by other callbacks, so one router instance only ever serves the
            // callback its id belongs to.
            19 -> SingleCardDetailsActivity.onScrollChanged(target as SingleCardDetailsActivity, view, x, y, oldX, oldY)
            else -> ThreeCardDetailsActivity.onScrollChanged(target as ThreeCardDetailsActivity, view, x, y, oldX, oldY)
        }
    }

    // Only id 3 refreshes the cashback list; every other id refreshes UserPassbookActivity.
    override fun onRefresh() {
        when (routeId) {
            3 -> CashbackListActivity.refreshList(target as CashbackListActivity)
            else -> UserPassbookActivity.refreshList(target as UserPassbookActivity)
        }
    }

    // The parameter is Any? so that this one callback can serve launches with different result
    // types. Ids 8 to 16 and 21 cast the result to ActivityResult. Any other id casts it to
    // Map<String, Boolean> for VoipFullScreenActivity.
    override fun onActivityResult(result: Any?) {
        when (routeId) {
            // Id 8 calls onPlaceSearchResult, while ids 9 to 16 call onPlaceResult on their own
            // fragment types.
            8 -> ChoghadiyaFragment.onPlaceSearchResult(target as ChoghadiyaFragment, result as ActivityResult)
            9 -> KaranaFragment.onPlaceResult(target as KaranaFragment, result as ActivityResult)
            10 -> NakshatraFragment.onPlaceResult(target as NakshatraFragment, result as ActivityResult)
            11 -> PanchangMainFragment.onPlaceResult(target as PanchangMainFragment, result as ActivityResult)
            12 -> RahuKaalFragment.onPlaceResult(target as RahuKaalFragment, result as ActivityResult)
            13 -> SubhHoraFragment.onPlaceResult(target as SubhHoraFragment, result as ActivityResult)
            14 -> SubhMuhuratFragment.onPlaceResult(target as SubhMuhuratFragment, result as ActivityResult)
            15 -> TithiFragment.onPlaceResult(target as TithiFragment, result as ActivityResult)
            16 -> YogaFragment.onPlaceResult(target as YogaFragment, result as ActivityResult)
            21 -> CallTarotRequestActivity.onCallDialogResult(target as CallTarotRequestActivity, result as ActivityResult)
            else -> VoipFullScreenActivity.onPermissionsResult(target as VoipFullScreenActivity, result as Map<String, Boolean>)
        }
    }

    // The arguments change order here: the interface gives position then view, and the handlers
    // take view then position. Id 17 goes to ratings and any other id goes to reviews.
    override fun onItemViewClick(position: Int, view: View?) {
        when (routeId) {
           17 -> AllRatingFragment.onItemClick(target as AllRatingFragment, view, position)
           else -> AllReviewFragment.onItemClick(target as AllReviewFragment, view, position)
        }
    }

    // Ids 4 to 7 leave the title to the numerology screens. Ids 26, 27 and any other id set
    // tab.text here from string resources, chosen by the tab index the mediator passes in.
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (routeId) {
            4 -> DailyNumerology.setTabTitle(target as DailyNumerology, tab, position)
            5 -> NumerologyMainScreen.onTabConfigured(target as NumerologyMainScreen, tab, position)
            6 -> WeeklyNumerology.onConfigureTab(target as WeeklyNumerology, tab, position)
            7 -> YearlyNumerology.onConfigureTab(target as YearlyNumerology, tab, position)
            26 -> {
                val activity: AppCompatActivity = target as LifeReportActivity
                // Positions 0 and 1 get their own titles, and every higher position gets the
                // third, so a fourth tab would repeat that title.
                if (position == 0) {
                    tab.text = activity.resources.getString(2132018923)
                } else if (position == 1) {
                    tab.text = activity.resources.getString(2132018925)
                } else {
                    tab.text = activity.resources.getString(2132017499)
                }
            }
            27 -> {
                val activity: AppCompatActivity = target as RemediesActivity
                if (position == 0) {
                    tab.text = activity.resources.getString(2132019091)
                } else if (position == 1) {
                    tab.text = activity.resources.getString(2132018109)
                } else {
                    tab.text = activity.resources.getString(2132019083)
                }
            }
            else -> {
                val activity: AppCompatActivity = target as VimshotraDashaActivity
                // This screen has two titles: position 0 gets the first and any other position
                // gets the second.
                if (position == 0) {
                    tab.text = activity.resources.getString(2132017804)
                } else {
                    tab.text = activity.resources.getString(2132019532)
                }
            }
        }
    }

    // routeId is not checked, so every router used as a TarotCardClickListener must wrap a
    // TarotCardActivity.
    override fun setTarotClickPosition(position: Int) {

        TarotCardActivity.onTarotCardSelected(target as TarotCardActivity, position)
    }

    // Here target is a view binding, not a screen, and routeId is not checked. Example: with a
    // keyboard inset of 900 px and a navigation bar inset of 120 px, secondaryCard gets 780 px of
    // bottom padding.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val binding = target as LayoutVariantBinding
        // keyboard height without the navigation bar part
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom -
            insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        (binding.secondaryCard as ConstraintLayout).setPadding(0, 0, 0, bottom)
        // The insets are returned as received; nothing is consumed here.
        return insets
    }

    // routeId is not checked, so target must be a KundaliSectionMainActivity.
    override fun onErrorDismiss() {
        val activity = target as KundaliSectionMainActivity
        val dialog: Dialog? = activity.errorDialog
        // The dialog is dismissed only when it exists and is showing, so a callback that arrives
        // before any dialog exists, or after it has closed, does nothing.
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
